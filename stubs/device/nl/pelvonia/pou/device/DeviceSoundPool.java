/*
 * Stand-in for the phone's sound chip (the device is not rebuilt): Robolectric's SoundPool keeps
 * what is played by path, and libGDX loads its sounds from the apk's assets as file descriptors, so
 * each one is named by the asset it starts at.
 */
package nl.pelvonia.pou.device;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

@Implements(SoundPool.class)
public class DeviceSoundPool extends ShadowSoundPool {

    @Implementation
    protected int load(AssetFileDescriptor descriptor, int priority) {
        return load(Device.assetAt(descriptor.getStartOffset()), priority);
    }
}
