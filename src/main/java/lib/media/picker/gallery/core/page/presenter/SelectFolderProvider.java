package lib.media.picker.gallery.core.page.presenter;

import androidx.fragment.app.FragmentActivity;

/**
 * A grid page as its controller and model see it: the folder it shows (null for the whole
 * library) and the activity that owns its loader.
 */
public interface SelectFolderProvider {

    String getSelectFolder();

    FragmentActivity getActivity();
}
