/*
 * Default callback that ignores the name and phone it receives.
 */
package app.contacts

internal object NoOpSelectListener : Function2<String, String, Unit> {
    override fun invoke(name: String, phone: String) {}
}
