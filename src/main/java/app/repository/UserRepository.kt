/*
 * Forwards inserts, lookups and deletes of trusted users to TrustUserDao. getAllUsers returns the
 * DAO's Flow unchanged, and getUserByNumber passes on its nullable result.
 */
package app.repository

import app.model.TrustUserEntity
import app.tracking.TrustUserDao
import kotlinx.coroutines.flow.Flow

class UserRepository(private val dao: TrustUserDao) {
    fun insertUser(user: TrustUserEntity) {
        dao.insert(user)
    }
  fun getAllUsers(): Flow<List<TrustUserEntity>> {
    return dao.getAll()
  }

  fun getUserByNumber(number: String): TrustUserEntity? {
    return dao.findByPhoneNumber(number)
  }

  fun deleteUser(user: TrustUserEntity) {
    dao.delete(user)
  }

  }
