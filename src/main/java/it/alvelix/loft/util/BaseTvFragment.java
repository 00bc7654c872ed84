package it.alvelix.loft.util;

import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import it.alvelix.loft.R;

/**
 * Base of the TV fragments hosted by MainTvActivity. It receives the keys the activity does not
 * consume and gives focus back to the last focused view when the fragment comes back.
 */
public class BaseTvFragment extends Fragment {

    @Nullable
    private View lastFocused;

    @Nullable
    public View getLastFocused() {
        return lastFocused;
    }

    /**
     * Remembers the view to focus again when the user navigates back to this fragment.
     */
    public void setLastFocused(@Nullable View lastFocused) {
        this.lastFocused = lastFocused;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted so the restored hierarchy is laid out before focus moves.
        View focus = lastFocused;
        if (focus != null) {
            focus.post(focus::requestFocus);
        }
    }

    /**
     * Keys MainTvActivity did not consume. Returns true when the key was handled.
     */
    public boolean dispatchKeyEvent(@Nullable View currentFocus, @NonNull KeyEvent event) {
        return false;
    }

    /**
     * Moves focus onto the fragment's list (R.id.rv). Safe to call from any thread.
     */
    public void initListFocus() {
        View root = getView();
        if (root != null) {
            root.post(() -> {
                View list = root.findViewById(R.id.rv);
                if (list != null) {
                    list.requestFocus();
                }
            });
        }
    }
}
