/*
 * Stand-in for the phone (the device is not rebuilt): under Robolectric it launches AndroidLauncher,
 * plays the GLSurfaceView's GL thread on a thread of its own with a GPU that draws nothing, and
 * feeds taps and the BACK key to the game view. Run as a test with -Dplay="step; step; ...":
 *   set KEY=VALUE   an entry of the game's saved progress, written before launch (true/false or a number)
 *   tap X Y [N]     N taps (default 1) at screen pixel X,Y of the 720x1280 portrait surface, y from the top
 *   back            the BACK key
 *   wait S          S seconds
 *   pause, resume   the activity's lifecycle
 * After each step it prints the step and the screen on show; at the end the saved progress, the
 * ads and whether the app exited. Tests drive the game through the same methods.
 */
package nl.pelvonia.pou.device;

import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

import nl.pelvonia.pou.levels.TransitionScreen;
import nl.zenrorix.pou.AndroidLauncher;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Device {

    /** The store that Settings keeps the saved progress in. */
    public static final String PROGRESS = "nl.zenrorix.pou.settings_final_v4";
    public static final int WIDTH = 720, HEIGHT = 1280;

    private ActivityController<AndroidLauncher> controller;
    private AndroidLauncher activity;
    private Thread glThread;
    private volatile boolean running;
    private volatile long frames;
    private volatile Throwable failure;
    private volatile int[] viewport = new int[4];

    @Test
    public void playSteps() {
        try {
            System.out.print(play(System.getProperty("play", "")));
            System.out.print(report());
        } finally {
            close();
        }
    }

    /** Plays the steps, launching the game first if it is not running, and returns the lines printed for them. */
    public String play(String steps) {
        StringBuilder out = new StringBuilder();
        List<String> actions = new ArrayList<>();
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.startsWith("set ")) {
                set(step.substring(4).trim());
                line(out, step, "-");
            } else if (!step.isEmpty()) {
                actions.add(step);
            }
        }
        if (activity == null) {
            launch();
            line(out, "start", screen());
        }
        for (String step : actions) {
            String[] w = step.split("\\s+");
            switch (w[0]) {
                case "tap":
                    tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1);
                    break;
                case "back":
                    back();
                    break;
                case "wait":
                    waitSeconds(Float.parseFloat(w[1]));
                    break;
                case "pause":
                    controller.pause();
                    frames(2);
                    break;
                case "resume":
                    controller.resume();
                    frames(2);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            line(out, step, screen());
        }
        return out.toString();
    }

    /** The saved progress, the ads and whether the app exited. */
    public String report() {
        return "saved progress: " + saved() + "\nads: banner asked to load " + bannerLoading()
                + ", interstitial shown " + interstitialShown() + "\nexited: " + exited() + "\n";
    }

    /** Writes one entry of the saved progress, as "KEY=VALUE". */
    public void set(String entry) {
        String key = entry.substring(0, entry.indexOf('=')).trim();
        String value = entry.substring(entry.indexOf('=') + 1).trim();
        SharedPreferences.Editor editor = progress().edit();
        if (value.equals("true") || value.equals("false")) {
            editor.putBoolean(key, Boolean.parseBoolean(value));
        } else {
            editor.putInt(key, Integer.parseInt(value));
        }
        editor.commit();
    }

    public Map<String, ?> saved() {
        return new TreeMap<>(progress().getAll());
    }

    /** The simple name of the screen on show; through a transition, of the screen it slides in. */
    public String screen() {
        Screen screen = game().getScreen();
        if (screen instanceof TransitionScreen) {
            screen = ((TransitionScreen) screen).getNextScreen();
        }
        return screen == null ? "-" : screen.getClass().getSimpleName();
    }

    public Game game() {
        return (Game) activity.getApplicationListener();
    }

    public void tap(int x, int y, int times) {
        View view = gameView();
        for (int i = 0; i < times; i++) {
            long down = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            frames(2);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            frames(2);
        }
    }

    public void back() {
        View view = gameView();
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(2);
    }

    public void waitSeconds(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end) {
            idle();
        }
    }

    /** Runs the action on the GL thread between two frames and waits for it. */
    public void onGlThread(Runnable action) {
        FutureTask<Void> task = new FutureTask<>(action, null);
        Gdx.app.postRunnable(task);
        while (!task.isDone()) {
            idle();
        }
        try {
            task.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new AssertionError(e.getCause());
        }
    }

    /** The last glViewport: x, y, width and height. */
    public int[] viewport() {
        return viewport.clone();
    }

    /** How often the sound at this asset path was played since launch. */
    public int played(String path) {
        Object pool = ReflectionHelpers.getField(activity.getAudio(), "soundPool");
        return ((DeviceSoundPool) Shadow.extract(pool)).getPathPlaybacks(path).size();
    }

    public boolean bannerLoading() {
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof AdView) {
                return ((AdView) layout.getChildAt(i)).isLoading();
            }
        }
        return false;
    }

    public int interstitialShown() {
        InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitial");
        return ad.getShownCount();
    }

    public boolean exited() {
        return activity.isFinishing();
    }

    /** Ends the app as the system does after it exits, so that the next play launches it again in this process. */
    public void relaunch() {
        activity.finish();
        controller.pause();
        stopGlThread();
        controller.stop().destroy();
        activity = null;
    }

    /** Stops the GL thread. */
    public void close() {
        stopGlThread();
    }

    private void launch() {
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        // The view's own GL thread waits for a surface that never comes; this device plays it instead.
        Object thread = ReflectionHelpers.getField(gameView(), "mGLThread");
        ReflectionHelpers.callInstanceMethod(thread, "requestExitAndWait");
        final AndroidGraphics graphics = (AndroidGraphics) activity.getGraphics();
        final GL20 gl = gpu();
        running = true;
        frames = 0;
        glThread = new Thread(() -> {
            try {
                graphics.onSurfaceCreated((GL10) gl, null);
                graphics.setGL20(gl);
                graphics.onSurfaceChanged((GL10) gl, WIDTH, HEIGHT);
                while (running) {
                    long start = System.nanoTime();
                    graphics.onDrawFrame((GL10) gl);
                    frames++;
                    long rest = 16_666_667L - (System.nanoTime() - start);
                    if (rest > 0) {
                        Thread.sleep(rest / 1_000_000L, (int) (rest % 1_000_000L));
                    }
                }
            } catch (Throwable t) {
                failure = t;
            }
        }, "GLThread");
        glThread.setDaemon(true);
        glThread.start();
        frames(2);
    }

    private void stopGlThread() {
        running = false;
        if (glThread != null) {
            try {
                glThread.join(5000);
            } catch (InterruptedException ignored) {
            }
            glThread = null;
        }
    }

    /** Idles the main looper until the GL thread has drawn this many more frames. */
    private void frames(int count) {
        long target = frames + count;
        while (frames < target) {
            idle();
        }
    }

    private void idle() {
        if (failure != null) {
            throw new AssertionError("the game crashed", failure);
        }
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(2);
        } catch (InterruptedException ignored) {
        }
    }

    private View gameView() {
        return ((AndroidGraphics) activity.getGraphics()).getView();
    }

    private SharedPreferences progress() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(PROGRESS, 0);
    }

    private static void line(StringBuilder out, String step, String screen) {
        out.append(step).append(" -> ").append(screen).append('\n');
    }

    /** Asset paths by their offset in the apk, for the sound chip. */
    static String assetAt(long offset) {
        return find(RuntimeEnvironment.getApplication().getAssets(), "", offset);
    }

    private static String find(AssetManager assets, String dir, long offset) {
        try {
            for (String name : assets.list(dir)) {
                String path = dir.isEmpty() ? name : dir + "/" + name;
                try (AssetFileDescriptor descriptor = assets.openFd(path)) {
                    if (descriptor.getStartOffset() == offset) {
                        return path;
                    }
                } catch (IOException compressedOrFolder) {
                    String inside = find(assets, path, offset);
                    if (inside != null) {
                        return inside;
                    }
                }
            }
        } catch (IOException ignored) {
        }
        return null;
    }

    /**
     * The GPU, as libGDX's GL20 and Android's GL10: shaders compile, programs link, framebuffers are
     * complete, every object gets a fresh handle, the viewport is kept, and nothing is drawn.
     */
    private GL20 gpu() {
        AtomicInteger handles = new AtomicInteger();
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    Class<?> type = method.getReturnType();
                    if (name.equals("glViewport")) {
                        viewport = new int[] {(Integer) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]};
                    } else if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int pname = (Integer) args[1];
                        ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                    } else if (name.equals("glGetIntegerv")) {
                        ((IntBuffer) args[1]).put(0, (Integer) args[0] == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0);
                    } else if (name.equals("glCheckFramebufferStatus")) {
                        return GL20.GL_FRAMEBUFFER_COMPLETE;
                    } else if (name.startsWith("glGen") && args != null && args.length == 2 && args[1] instanceof IntBuffer) {
                        IntBuffer buffer = (IntBuffer) args[1];
                        for (int i = 0; i < (Integer) args[0]; i++) {
                            buffer.put(buffer.position() + i, handles.incrementAndGet());
                        }
                    } else if (type == int.class && (name.startsWith("glGen") || name.startsWith("glCreate")
                            || name.endsWith("Location"))) {
                        return handles.incrementAndGet();
                    } else if (name.equals("glGetString")) {
                        return (Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "";
                    } else if (type == String.class) {
                        return name.equals("toString") ? "GPU stand-in" : "";
                    } else if (name.equals("equals")) {
                        return proxy == args[0];
                    }
                    if (type == boolean.class) {
                        return false;
                    } else if (type == int.class) {
                        return 0;
                    } else if (type == float.class) {
                        return 0f;
                    } else if (type == long.class) {
                        return 0L;
                    }
                    return null;
                });
    }
}
