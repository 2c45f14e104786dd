package editor;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity;

import document.Page;

/**
 * The editor of one page on the e-sign screen: the page's model, the view that shows the page with
 * its element views, and the screen it belongs to. preferences holds the "value" counter of
 * placed elements, which turns the screen's save control off when it drops to 0.
 */
public class PageEditor {
    public SharedPreferences preferences;
    public DigitalSignatureActivity signatureActivity;
    public Page page;
    public ViewGroup pageView;
    /** Screen pixels of pageView a PDF point (the page is shown as wide as the screen). */
    public float scale;

    public Page getPage() {
        return page;
    }

    public ViewGroup getPageView() {
        return pageView;
    }

    /** Redraws the page after its elements changed. */
    public void refresh() {
        if (pageView != null) {
            pageView.invalidate();
        }
    }
}
