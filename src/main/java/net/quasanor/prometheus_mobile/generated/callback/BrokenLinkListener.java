/*
 * Adapts VideoContainer's broken-link callback to a shared Listener. Each event is passed on with
 * the source id fixed at construction, so one listener can tell which binding raised it.
 */
package net.quasanor.prometheus_mobile.generated.callback;

public final class BrokenLinkListener implements net.quasanor.prometheus_mobile.ui.widget.VideoContainer.Companion.BrokenLinkListener {
    final Listener mListener; final int mSourceId;
    public BrokenLinkListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    public void onLinkBroken(net.quasanor.prometheus_mobile.ui.common.UiVideoSource callbackArg_0) {
        // The UiVideoSource is passed through unchanged, after the stored id.
        this.mListener._internalCallbackOnLinkBroken(this.mSourceId, callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnLinkBroken(int sourceId, net.quasanor.prometheus_mobile.ui.common.UiVideoSource callbackArg_0);
    }
}
