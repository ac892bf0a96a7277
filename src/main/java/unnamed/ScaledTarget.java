/*
 * Records the image request manager and the width and height an image should be scaled to.
 */
package unnamed;

public final class ScaledTarget implements ImageTarget {
  public final ImageRequestManager requestManager;
  public final int width;
  public final int height;

  public ScaledTarget(ImageRequestManager requestManager, int scaleToWidth, int scaleToHeight) {
    this.requestManager = requestManager;
    width = scaleToWidth;
    height = scaleToHeight;
  }
}
