package unnamed;

import android.view.ViewGroup;

public class DfpBannerViewBinder
  extends AdControllerImpl.AdLoadListener
{
  public final DefaultAdController host;
  
  public DfpBannerViewBinder(DefaultAdController paramDefaultAdController)
  {
    host = paramDefaultAdController;
  }
  
  public void onAdViewLoaded(ViewGroup paramViewGroup, String paramString)
  {
    DefaultAdController localDefaultAdController = host;
    // Shows the banner in paramViewGroup before logging and reporting it. getAdView is read again
    // for the report rather than reused.
    localDefaultAdController.showAdView(paramViewGroup, DefaultAdController.getAdView(localDefaultAdController), getCallback());
    host.logAdLoaded("Banner", AdNetwork.DFP);
    DefaultAdController localController = host;
    AdRenderer.notifyAdLoaded(DefaultAdController.getAdView(localController), paramViewGroup, null);
  }
}
