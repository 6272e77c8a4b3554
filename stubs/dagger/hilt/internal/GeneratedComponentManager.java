// Stand-in for Hilt's GeneratedComponentManager (the runtime the bases need does not link here):
// only the member the app calls.
package dagger.hilt.internal;

/**
 * Implemented by the application: generatedComponent() hands out the one component object.
 */
public interface GeneratedComponentManager<T> {
  T generatedComponent();
}
