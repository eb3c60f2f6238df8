/*
 * Adapts VideoContainer's link-playing callback to a shared Listener. Each event is passed on with
 * the source id fixed at construction, so one listener can tell which binding raised it.
 */
package net.quasanor.prometheus_mobile.generated.callback;

public final class PLayLinkListener implements net.quasanor.prometheus_mobile.ui.widget.VideoContainer.Companion.PLayLinkListener {
    final Listener mListener; final int mSourceId;
    public PLayLinkListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    public void onLinkPlaying(net.quasanor.prometheus_mobile.ui.common.UiVideoSource callbackArg_0, boolean callbackArg_1) {
        // The source and the boolean flag reach the listener unchanged and in their original
        // order, after the stored id.
        this.mListener._internalCallbackOnLinkPlaying(this.mSourceId, callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnLinkPlaying(int sourceId, net.quasanor.prometheus_mobile.ui.common.UiVideoSource callbackArg_0, boolean callbackArg_1);
    }
}
