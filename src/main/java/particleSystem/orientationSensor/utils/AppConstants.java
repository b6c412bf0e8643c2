/*
 * Holds the string keys used for the three orientation angles.
 */
package particleSystem.orientationSensor.utils;

public class AppConstants {
  public static final String AZIMTUH = "azimuth";
  public static final String PITCH = "pitch";
  public static final String ROLL = "roll";
}
