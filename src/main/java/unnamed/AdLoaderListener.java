/*
 * Listener tied to an AdLoaderBuilder owner that reports a failed ad load to that owner only once
 * no load is still in progress, clearing the owner's loading flag first.
 */
package unnamed;

import com.google.android.gms.ads.AdLoader;

public class AdLoaderListener extends NativeLoaderHolder<AdLoader.Builder>.LoadListener {
    public final AdLoadRequester.AdLoaderBuilder owner;

    public AdLoaderListener(AdLoadRequester.AdLoaderBuilder owner) {
        owner.super();
        this.owner = owner;
    }
    @Override
    public void onAdFailedToLoad(int i) {
        AdLoader adLoader = owner.adLoader;
        // The live AdLoader's isLoading wins; the owner's own loading field is consulted only
        // while no AdLoader exists.
        boolean loading;
        if (adLoader != null) {
            loading = adLoader.isLoading();
        } else {
            loading = owner.loading;
        }
        if (!loading) {
            // the owner is also the enclosing loader of this listener
            owner.setLoading(false);
            owner.notifyFailure(new FailedAdNotifier(this, i));
        }
    }

    @Override
    public void onAdLoaded() { }
}
