// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core): the base of the app's popups. show()
// inflates getImplLayoutId() into the view; the dialog centers it.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
