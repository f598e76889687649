// Stand-in for the Pangle ad SDK's TTNativeExpressAd (com.bytedance.sdk.openadsdk): render() makes a plain
// placeholder view of the slot's accepted size.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot adSlot;
    private AdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * render() here only builds a light-gray placeholder sized from the slot and reports success
     * at once, never calling onRenderFail, onAdShow or onAdClicked; the real SDK renders the
     * loaded ad.
     */
    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        TextView textView = new TextView(context);
        textView.setText("广告");
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.LTGRAY);
        textView.setLayoutParams(new ViewGroup.LayoutParams((int) (adSlot.expressWidth * density),
                (int) (adSlot.expressHeight * density)));
        view = textView;
        if (listener != null) {
            listener.onRenderSuccess(view, adSlot.expressWidth, adSlot.expressHeight);
        }
    }

    public View getExpressAdView() {
        return view;
    }

    public void destroy() {
        view = null;
        listener = null;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }
}
