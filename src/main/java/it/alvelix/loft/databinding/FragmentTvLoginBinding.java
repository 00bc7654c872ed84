/*
 * Binds the views of the fragment_tv_login layout, whose root is a RelativeLayout, to typed final
 * fields: a code TextView, a content LinearLayoutCompat, a ProgressBar loader, a retry Button and
 * a nested offline view binding. inflate builds the tree and always hands it to bind. bind checks
 * the five ids in order and either returns a complete instance or throws naming the first missing
 * id.
 */
package it.alvelix.loft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.alvelix.loft.R;

public final class FragmentTvLoginBinding implements ViewBinding {
    /**
     * This root is a RelativeLayout, not a ConstraintLayout as in the detail bindings, and bind
     * casts the passed view to that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView code;

    @NonNull
    public final LinearLayoutCompat content;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final ViewOfflineBinding offlineView;

    @NonNull
    public final Button retry;

    private FragmentTvLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView code,
            @NonNull LinearLayoutCompat content, @NonNull ProgressBar loader,
            @NonNull ViewOfflineBinding offlineView, @NonNull Button retry) {
        this.rootView = rootView;
        this.code = code;
        this.content = content;
        this.loader = loader;
        this.offlineView = offlineView;
        this.retry = retry;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTvLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTvLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent because addView is called on it, and the
        // root is attached before bind checks any ids.
        View root = inflater.inflate(R.layout.fragment_tv_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTvLoginBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below, reporting its id.
        int id;
        missingId: {
            id = R.id.code;
            TextView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.offline_view;
            View offlineView = ViewBindings.findChildViewById(rootView, id);
            if (offlineView == null) {
                break missingId;
            }
            // The offline child is wrapped by ViewOfflineBinding.bind as soon as it is found,
            // before retry is searched, so a failure there means retry is never looked up.
            ViewOfflineBinding binding_offlineView = ViewOfflineBinding.bind(offlineView);

            id = R.id.retry;
            Button retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            // Reached only after all five lookups return non-null; a root that is not a
            // RelativeLayout fails the cast here with ClassCastException.
            return new FragmentTvLoginBinding((RelativeLayout) rootView, code, content, loader,
                    binding_offlineView, retry);
        }
        // id still holds the value set just before the failed lookup, so the resolved name is the
        // missing view's; for example, "it.alvelix.loft:id/retry" when only retry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
