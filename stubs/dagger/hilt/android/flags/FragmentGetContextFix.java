// Stand-in for Hilt's FragmentGetContextFix (the runtime the bases need does not link here): only
// the member the app calls.
package dagger.hilt.android.flags;

import android.content.Context;

public final class FragmentGetContextFix {
  private FragmentGetContextFix() {}

  /**
   * Whether getContext() keeps returning the wrapper after the fragment is detached. The fix is
   * never disabled here, so a detached fragment returns null.
   */
  public static boolean isFragmentGetContextFixDisabled(Context context) {
    // The context is ignored.
    return false;
  }
}
