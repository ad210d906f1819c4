package nl.zenrorix.dragon_tamago;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
