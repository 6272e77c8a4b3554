// Stand-in for Hilt's GeneratedComponentManagerHolder (the runtime the bases need does not link
// here): only the member the app calls.
package dagger.hilt.internal;

/**
 * Implemented by every activity and fragment base: generatedComponent() returns the component that
 * injects it.
 */
public interface GeneratedComponentManagerHolder extends GeneratedComponentManager<Object> {
}
