/*
 * Forwards user inserts, deletes and the all-users Flow to UserRepository.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import app.model.TrustUserEntity

class UserViewModel(private val rep: UserRepository) : ViewModel() {

    fun saveUser(user: TrustUserEntity) {
        rep.insertUser(user)
    }

    fun deleteUser(user: TrustUserEntity) {
        rep.deleteUser(user)
    }

    fun getUsersFlow(): Flow<List<TrustUserEntity>> {
        return rep.getAllUsers()
    }

    /**
     * A number counts as available when the repository finds no user stored under it.
     */
    fun isNumberAvailable(number: String): Boolean = rep.getUserByNumber(number) == null

}
