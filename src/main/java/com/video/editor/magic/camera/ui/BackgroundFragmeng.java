package com.video.editor.magic.camera.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.photo.editor.magic.pic.effect.R;
import com.video.editor.magic.camera.effectnew.ui.EffectListFragment;

/**
 * Host tab that places an EffectListFragment in frame_container and lets outside code switch its
 * page.
 */
public class BackgroundFragmeng extends Fragment {

    public EffectListFragment effectFragment;

    /**
     * Does nothing before onCreateView or after onDestroyView, because the field is null then.
     */
    public void openCategory(int position) {
        EffectListFragment effectFragment = this.effectFragment;
        if (effectFragment != null) {
            effectFragment.viewPager.setCurrentItem(position);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.background_activity, container, false);

        Fragment existing = getChildFragmentManager().findFragmentById(R.id.frame_container);
        if (existing instanceof EffectListFragment) {
            effectFragment = (EffectListFragment) existing;
        } else {
            effectFragment = EffectListFragment.newInstance();


            // This goes through the child manager, so the list is tied to this fragment and is
            // reused when the view is recreated or restored.
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.frame_container, effectFragment)
                    .commitAllowingStateLoss();
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so openCategory becomes a no-op once the view is gone.
        effectFragment = null;
    }
}
