package unnamed;

import android.view.ViewGroup;

public class DfpBannerViewBinder
  extends AdControllerImpl.AdLoadListener
{
  public final DefaultAdController host;
  
  public DfpBannerViewBinder(DefaultAdController host)
  {
    this.host = host;
  }
  
  public void onAdViewLoaded(ViewGroup container, String content)
  {
    // Shows the banner in the container before logging and reporting it. getAdView is read again
    // for the report rather than reused.
    host.showAdView(container, DefaultAdController.getAdView(host), getCallback());
    host.logAdLoaded("Banner", AdNetwork.DFP);
    AdRenderer.notifyAdLoaded(DefaultAdController.getAdView(host), container, null);
  }
}
