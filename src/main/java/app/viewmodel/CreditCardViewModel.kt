package app.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Held by the payment-way sheets; they read nothing from it yet.
 */
class CreditCardViewModel : ViewModel()
