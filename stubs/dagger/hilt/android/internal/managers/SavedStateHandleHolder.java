// Stand-in for Hilt's SavedStateHandleHolder (the runtime the bases need does not link here): only
// the members the app calls.
package dagger.hilt.android.internal.managers;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Keeps the creation extras of an activity until it is destroyed.
 */
public final class SavedStateHandleHolder {
  private CreationExtras extras;

  /**
   * Forgets the extras; called from onDestroy.
   */
  public void clear() {
    extras = null;
  }

  /**
   * True while no extras are held.
   */
  public boolean isInvalid() {
    return extras == null;
  }

  public void setExtras(CreationExtras extras) {
    this.extras = extras;
  }
}
