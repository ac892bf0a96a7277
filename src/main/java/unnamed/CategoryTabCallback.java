/*
 * Adapts an ApiCallback to a CategoryTab. On subscribe the request handle goes to the tab, and
 * each response is parsed into a CategoryResult. The tab then gets either the result or a generic
 * error.
 */
package unnamed;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.CategoryTab;

public class CategoryTabCallback implements ApiCallback {
    public final CategoryTab categoryTab;

    public CategoryTabCallback(CategoryTab categoryTab) {

        this.categoryTab = categoryTab;
    }


    @Override
    public void onNext(Object object) {
        CategoryResult result = ListUtils.parseResponse(CategoryResult.class, (ApiResponse) object);
        // Only status 1 counts as success. Any other status reaches the tab as the same error that
        // onError sends.
        if (result.status == 1) {
            categoryTab.onResponse(result);
        } else {
            categoryTab.onError(new Throwable("error"));
        }
    }

    @Override
    public void onSubscribe(RequestHandle disposable) {
        categoryTab.setDisposable(disposable);
    }

    @Override
    public void onError(Throwable throwable) {
        categoryTab.onError(new Throwable("error"));
    }

    @Override
    public void onComplete() {
    }
}
