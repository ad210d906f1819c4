/*
 * Declares the single callback through which game code can request a full-screen ad.
 */
package nl.pelvonia.pou;

public interface AndroidIabInterface {
    public void showFullScreenAd();
}
