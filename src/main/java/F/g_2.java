package F;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Keeps the creation extras of an activity until it is destroyed.
 */
public final class g_2 {
  private CreationExtras extras;

  /**
   * Forgets the extras; called from onDestroy.
   */
  public void a() {
    extras = null;
  }

  /**
   * True while no extras are held.
   */
  public boolean b() {
    return extras == null;
  }

  public void c(CreationExtras extras) {
    this.extras = extras;
  }
}
