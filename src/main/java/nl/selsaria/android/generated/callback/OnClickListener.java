package nl.selsaria.android.generated.callback;

/**
 * Click listener that the binding classes install on their views. Each instance carries the
 * sourceId it was created with, so one binding can tell its click targets apart in a single
 * _internalCallbackOnClick method.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    /**
     * Every click goes to this one listener; a binding that installs several instances tells them
     * apart by mSourceId alone.
     */
    final Listener mListener;
    /**
     * Fixed at construction, so a view keeps reporting the same id for as long as this instance is
     * installed.
     */
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Hands the clicked view on together with the id given at construction.
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    /**
     * Implemented by a binding; sourceId is the number passed to the OnClickListener constructor.
     */
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
