/*
 * Room DAO for the object store: groups, objects, object info and the cross-reference rows that
 * link objects to groups. Most reads return Room Flowables that emit again on table changes, and
 * writes come in Maybe-returning and blocking variants. Selection lives in a selected column on
 * each object row, and the group-selection helpers count selected against total objects before
 * setting them all at once. insertGroupIgnoringExistingObject writes a full batch in one
 * transaction, then removes groups whose lastUpdate is older than the batch time.
 */
package net.quasanor.prometheus.core_feature_objects.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroup
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroupObjectCrossRef
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBGroupWithUsers
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObject
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObjectInfo
import org.slf4j.LoggerFactory

@Dao
abstract class ObjectsAllDao {

    companion object {
        private val logger = LoggerFactory.getLogger(ObjectsAllDao::class.java)
    }


    //Groups
    @Query("SELECT * FROM MyGroupDBEntity")
    abstract fun getGetGroupsAll(): Flowable<List<DBGroup>>

    /**
     * Runs in a transaction so that each group and whatever Room loads with it come from one
     * consistent read.
     */
    @Query("SELECT * FROM MyGroupDBEntity")
    @Transaction
    abstract fun getGroupWithObjects(): Flowable<List<DBGroupWithUsers>>

    @Query("SELECT * FROM MyGroupDBEntity WHERE id = :id")
    abstract fun getGroupById(id: Long): Flowable<List<DBGroup>>

    /**
     * Blocking read meant for a background thread, since Room rejects main-thread queries unless
     * configured otherwise.
     */
    @Query("SELECT * FROM MyGroupDBEntity  WHERE id = :id")
    protected abstract fun getGroupByIdSync(id: Long): DBGroup


    /**
     * REPLACE removes any row with the same key before inserting, and the Maybe emits the new row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGroup(employee: DBGroup): Maybe<Long>

    /**
     * This inserts with REPLACE, so it also creates the group when no row exists yet.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateGroup(employee: DBGroup)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGroups(employee: List<DBGroup>): Maybe<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertGroupsSync(employee: List<DBGroup>): List<Long>

    @Delete
    abstract fun deleteGroup(employee: DBGroup)

    /**
     * Returns how many groups were removed; a group stays only if its lastUpdate is at least
     * timestamp.
     */
    @Query("DELETE FROM MyGroupDBEntity WHERE lastUpdate < :timestamp")
    abstract fun deleteGroupsByTime(timestamp: Long): Int


    //Objects
    @Query("SELECT * FROM MyObjectDBEntity")
    abstract fun getGetObjectsAll(): Flowable<List<DBObject>>

    @Query("SELECT * FROM MyObjectDBEntity WHERE id = :id")
    abstract fun getObjectById(id: Long): Flowable<List<DBObject>>

    @Query("SELECT * FROM MyObjectDBEntity WHERE id = :id")
    abstract fun getObjectByIdSync(id: Long): DBObject

    @Query("SELECT * FROM MyObjectInfoDBEntity WHERE id = :id")
    abstract fun getObjectInfoById(id: Long): Flowable<List<DBObjectInfo>>

    @Query("SELECT * FROM MyObjectInfoDBEntity WHERE id = :id")
    abstract fun getObjectInfoByIdSync(id: Long): DBObjectInfo


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertObject(employee: DBObject): Maybe<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertObjects(employee: List<DBObject>): Maybe<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertObjectsSync(employee: List<DBObject>): List<Long>

    /**
     * IGNORE leaves existing rows untouched, and Room puts -1 in the id list for each object
     * skipped this way, so the list size still equals the input size.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertObjectsIgnoreExistSunc(employee: List<DBObject>): List<Long>

    /**
     * Unlike the two-argument overload below, this changes only a row already matched by primary
     * key and never inserts.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateObject(employee: DBObject)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertObjectSync(employee: DBObject): Long

    /**
     * This overload is chosen by parameter type and writes the info row rather than the object
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertObjectSync(employee: DBObjectInfo): Long

    @Delete
    abstract fun deleteObject(employee: DBObject)

    @Query("DELETE FROM MyObjectDBEntity WHERE lastUpdate < :timestamp")
    abstract fun deleteObjectsByTime(timestamp: Long): Int

    @Query("UPDATE MyObjectDBEntity SET isStubState = 1 WHERE id = :id")
    abstract fun setObjectIsStub(id: Long)

    // Toggles the selection of a single object
    @Query("UPDATE MyObjectDBEntity SET selected = NOT selected WHERE id = :id")
    abstract fun setObjectSelected(id: Long): Int

    /**
     * Sets an explicit state instead of toggling; the Maybe emits the number of rows changed.
     */
    @Query("UPDATE MyObjectDBEntity SET selected  = :state WHERE id = :id")
    abstract fun setObjectSelected(id: Long, state: Boolean): Maybe<Int>

    @Query("UPDATE MyObjectDBEntity SET selected  = :newValue WHERE id = :id")
    abstract fun setObjectSelected2(id: Long, newValue: Boolean): Int

    @Query("UPDATE MyObjectDBEntity SET selected  = :state")
    protected abstract fun setObjectsSelected(state: Boolean, filter: String): Int

    /**
     * Limits the update to objects linked to the group through the cross-reference table.
     */
    @Query("UPDATE MyObjectDBEntity SET selected  = :state WHERE id IN (SELECT objectId FROM MyGroupObjectDBCrossRefEntity WHERE groupId  = :groupId)")
    protected abstract fun setObjectsSelected(groupId:Long,  state: Boolean, filter: String): Int

    /**
     * Room's Single fails with an error instead of emitting when no object has this id.
     */
    @Query("SELECT selected FROM MyObjectDBEntity WHERE id = :objectId")
    abstract fun getObjectSelectedState(objectId: Long): Single<Boolean>

    /**
     * Works as a toggle for the whole group. With 3 of 5 members selected, all is false and all 5
     * become selected; with 5 of 5, they all become unselected. An empty group gives 0 == 0, so it
     * tries to deselect and returns 0.
     */
    open fun setGroupSelected(id: Long, filter: String): Int{
        val selectedCount = getObjectsSelectedCount(id, filter)
        val allCount = getObjectsAllCount(id, filter)
        val all = selectedCount == allCount

        return setObjectsSelected(id, !all, filter)
    }

    /**
     * Applies the same toggle across every object, whatever its group.
     */
    open fun setGroupSelectedAll(filter: String): Int{
        val selectedCount = getObjectsSelectedCount(filter)
        val allCount = getObjectsAllCount(filter)
        val all = selectedCount == allCount

        return setObjectsSelected(!all, filter)
    }

    /**
     * Counts selected objects across the whole table; the overload below joins through the
     * cross-reference table to count only the group's members.
     */
    @Query("SELECT COUNT() FROM MyObjectDBEntity WHERE selected  = 1")
    protected abstract fun getObjectsSelectedCount(filter: String): Int

    @Query("SELECT COUNT() FROM MyObjectDBEntity,  MyGroupObjectDBCrossRefEntity WHERE MyObjectDBEntity.id = MyGroupObjectDBCrossRefEntity.objectId and selected  = 1 and groupId  = :groupId ")
    protected abstract fun getObjectsSelectedCount(groupId:Long, filter: String): Int

    /**
     * WHERE 1==1 matches every row, so this is the total object count.
     */
    @Query("SELECT COUNT() FROM MyObjectDBEntity WHERE 1==1")
    protected abstract fun getObjectsAllCount(filter: String): Int

    @Query("SELECT COUNT() FROM MyObjectDBEntity,  MyGroupObjectDBCrossRefEntity WHERE MyObjectDBEntity.id = MyGroupObjectDBCrossRefEntity.objectId and groupId  = :groupId ")
    protected abstract fun getObjectsAllCount(groupId:Long, filter: String): Int


    /**
     * Returns the objects whose selected column equals state, so passing false lists the
     * unselected ones.
     */
    @Transaction
    @Query("SELECT * FROM MyObjectDBEntity WHERE selected  = :state")
    abstract fun getObjectsSelectedAndValid(state: Boolean): Flowable<List<DBObject>>


    // R-O relations
    @Query("SELECT * FROM MyGroupObjectDBCrossRefEntity")
    abstract fun getGetRelationsAll(): Flowable<List<DBGroupObjectCrossRef>>

    @Query("SELECT * FROM MyGroupObjectDBCrossRefEntity WHERE groupId = :id")
    abstract fun getRelationsByGroupId(id: Long): Flowable<List<DBGroupObjectCrossRef>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRelation(relation: DBGroupObjectCrossRef): Maybe<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRelations(relation: List<DBGroupObjectCrossRef>): Maybe<List<Long>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertRelationsSync(relation: List<DBGroupObjectCrossRef>): List<Long>

    @Update
    abstract fun updateRelation(relation: DBGroupObjectCrossRef)

    @Delete
    abstract fun deleteRelation(relation: DBGroupObjectCrossRef)

    /**
     * Both rows are written in one transaction, so a failure on the info row also rolls back the
     * object row.
     */
    @Transaction
    open fun updateObject(unit: DBObject, extra: DBObjectInfo) {
        this.insertObjectSync(unit)
        this.insertObjectSync(extra)
    }

    /**
     * The whole batch commits or rolls back together.
     */
    @Transaction
    open fun insertGroupIgnoringExistingObject(groupList: ArrayList<DBGroup>,
                                               objectList: ArrayList<DBObject>,
                                               relationList: ArrayList<DBGroupObjectCrossRef>,
                                               timeStamp: Long): Int{
        logger.debug("insertGroupIgnoringExistingObject timeStamp $timeStamp")

        // Groups are replaced, so their fields and lastUpdate come from this batch.
        val insertedGroups = insertGroupsSync(groupList)

        logger.debug("group ${insertedGroups.size}")

        // Objects already stored keep their current rows, including local state such as selection.
        val insertedObj = insertObjectsIgnoreExistSunc(objectList)
        logger.debug("obj ${insertedObj.size}")
        val insertedRelation = insertRelationsSync(relationList)
        logger.debug("rel ${insertedRelation.size}")

        // Runs after the inserts, so a group stays only if its stored lastUpdate, possibly just
        // written, is at least timeStamp; older groups are removed.
        val groupsDeleted = deleteGroupsByTime(timeStamp)
        logger.debug("dell group $groupsDeleted")

        // Returns the number of groups in the batch, not the number deleted.
        return insertedGroups.size
    }

}
