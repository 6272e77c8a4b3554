/*
 * Declares Room operations on the `trust_user` table: insert one entity, delete entities, read all
 * rows once or as a Flow that emits again on change, and find a row by phone number.
 */
package app.tracking;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import app.model.TrustUserEntity;
import kotlinx.coroutines.flow.Flow;

@Dao
public interface TrustUserDao {

    @Insert
    void insert(TrustUserEntity trustUserEntity);

    @Delete
    void delete(TrustUserEntity... trustUsers);

    @Query("SELECT * FROM trust_user")
    List<TrustUserEntity> getUsers();

    @Query("SELECT * FROM trust_user WHERE phoneNumber = (:phoneNumber)")
    TrustUserEntity findByPhoneNumber(String phoneNumber);

    @Query("SELECT * FROM trust_user")
    Flow<List<TrustUserEntity>> getAll();

}
