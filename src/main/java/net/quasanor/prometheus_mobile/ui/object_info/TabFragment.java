/*
 * Contract for tabs: a selection callback and a title string resource id.
 */
package net.quasanor.prometheus_mobile.ui.object_info;

public interface TabFragment {

    void tabSelected();

    int getTitleResourceId();
}
