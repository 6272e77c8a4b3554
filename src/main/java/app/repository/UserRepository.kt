package app.repository

import app.model.TrustUserEntity
import app.tracking.TrustUserDao
import kotlinx.coroutines.flow.Flow

/**
 * Each method passes straight through to TrustUserDao.
 */
class UserRepository(private val da: TrustUserDao) {
    fun insertUser(user: TrustUserEntity) {
        da.insert(user)
    }
  fun getAllUsers(): Flow<List<TrustUserEntity>> {
    return da.getAll()
  }

  fun getUserByNumber(number: String): TrustUserEntity? {
    return da.findByPhoneNumber(number)
  }

  fun deleteUser(tempUser: TrustUserEntity) {
    da.delete(tempUser)
  }

  }
