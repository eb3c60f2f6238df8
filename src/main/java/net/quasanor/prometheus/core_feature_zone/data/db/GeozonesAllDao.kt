/*
 * Room data access for zone groups, zones, zone areas and the group–zone link table. Flowable
 * queries are re-emitted by Room whenever the tables they read change, while the methods ending in
 * Sync block the calling thread and return their result directly. A fresh load is written in one
 * go by insertGroupIgnoringExistingObject, and loadTimeStamp is then used to drop rows from
 * earlier loads. Zone selection lives in DBZone.isSelected and changes either per zone or through
 * the open transaction methods, which count the matching zones before selecting or clearing them
 * all.
 */
package net.quasanor.prometheus.core_feature_zone.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.IGNORE
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupOfZone
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupWithZone
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBGroupZoneCrossRef
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZone
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZoneArea
import net.quasanor.prometheus.core_feature_zone.data.db.entity.DBZoneWithArea

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Being an abstract class lets the open methods below call the protected generated queries and run
 * several of them inside one Room transaction.
 */
@Dao
abstract class GeozonesAllDao {

    companion object{
        private val logger: Logger = LoggerFactory.getLogger(GeozonesAllDao::class.java)
    }

    /**
     * Under REPLACE, a stored row with the same groupId is deleted and the new one inserted, so
     * every column is overwritten; the new row id is emitted.
     */
    @Insert(onConflict = REPLACE)
    abstract fun insertGroup(employee: DBGroupOfZone): Maybe<Long>

    @Insert(onConflict = REPLACE)
    abstract fun updateGroup(employee: DBGroupOfZone)

    /**
     * Room matches the row to delete by its primary key, groupId, alone.
     */
    @Delete
    abstract fun deleteGroup(employee: DBGroupOfZone)

    @Insert(onConflict = REPLACE)
    abstract fun insertGroups(employee: List<DBGroupOfZone>): Maybe<List<Long>>

    /**
     * Returns one row id per list item, in list order.
     */
    @Insert(onConflict = REPLACE)
    abstract fun insertGroupsSync(employee: List<DBGroupOfZone>): List<Long>

    /**
     * Emits an empty list rather than nothing when no group has this id.
     */
    @Query("select * from DBGroupOfZone where groupId=:id")
    abstract fun getGroupById(id: Long): Flowable<List<DBGroupOfZone>>

    @Query("select * from DBGroupOfZone where groupId=:id")
    protected abstract fun getGroupByIdSync(id: Long): DBGroupOfZone

    /**
     * Removes every group whose stamp differs from the given one and returns how many went: with
     * groups stamped 5, 5 and 7, a call with 7 deletes two rows and returns 2. Link rows in
     * DBGroupZoneCrossRef are not touched.
     */
    @Query("DELETE FROM DBGroupOfZone WHERE loadTimeStamp != :timestamp")
    abstract fun deleteGroupsByTime(timestamp: Long): Int
    @Query("select * from DBGroupOfZone;")
    abstract fun getGetGroupsAll(): Flowable<List<DBGroupOfZone>>

    @Insert(onConflict = REPLACE)
    abstract fun insertObject(employee: DBZone): Maybe<Long>

    /**
     * The overloads for DBZone and DBZoneArea are picked by argument type; updateObject calls
     * both.
     */
    @Insert(onConflict = REPLACE)
    abstract fun insertObjectSync(employee: DBZone) : Long

    @Insert(onConflict = REPLACE)
    abstract fun insertObjectSync(employee: DBZoneArea) : Long

    @Insert(onConflict = REPLACE)
    abstract fun insertObjects(employee: List<DBZone>): Maybe<List<Long>>

    @Insert(onConflict = REPLACE)
    abstract fun insertZonesSync(employee: List<DBZone>): List<Long>

    @Insert(onConflict = REPLACE)
    abstract fun insertZonesAreaSync(employee: List<DBZoneArea>): List<Long>

    /**
     * A zone whose zoneId is already stored is left as it is, keeping its isSelected and isStub
     * values; SQLite reports -1 in that item's slot.
     */
    @Insert(onConflict = IGNORE)
    abstract fun insertObjectsIgnoreExistSunc(employee: List<DBZone>): List<Long>

    @Update
    abstract fun updateObject(employee: DBZone)

    @Delete
    abstract fun deleteObject(employee: DBZone)

    @Query("select * from DBZone where zoneId=:id")
    abstract fun getObjectById(id: Long): Flowable<List<DBZoneWithArea>>

    /**
     * SQLite column names ignore case, so isstub here is the isStub column.
     */
    @Query("update DBZone set isstub=1 where zoneId=:id")
    abstract fun setObjectIsStub(id: Long)

    /**
     * Emits the number of updated rows, 0 when no zone has this id.
     */
    @Query("update DBZone set isSelected=:state where zoneId=:id")
    abstract fun setObjectSelected(id:Long, state:Boolean): Maybe<Int>


    // toggles the selection of a single zone
    @Query("update DBZone set isSelected=(NOT isSelected) where zoneId=:id")
    abstract fun setObjectSelected(id:Long): Int

    @Query("select * from DBZone where zoneId=:id")
    abstract fun getObjectByIdSync(id: Long): DBZone

    @Query("select * from DBZone")
    abstract fun getGetObjectsAll(): Flowable<List<DBZone>>

    /**
     * Same rule as deleteGroupsByTime, applied to zones; groups and link rows stay.
     */
    @Query("DELETE FROM DBZone WHERE loadTimeStamp != :timestamp")
    abstract fun deleteZonesByTime(timestamp: Long): Int


    @Insert(onConflict = REPLACE)
    abstract fun insertRelation(relation: DBGroupZoneCrossRef): Maybe<Long>
    @Insert(onConflict = REPLACE)
    abstract fun updateRelation(relation: DBGroupZoneCrossRef)
    @Delete
    abstract fun deleteRelation(relation: DBGroupZoneCrossRef)
    @Insert(onConflict = REPLACE)
    abstract fun insertRelations(relation: List<DBGroupZoneCrossRef>): Maybe<List<Long>>
    /**
     * The composite key (groupId, zoneId) makes a pair that is already stored be skipped.
     */
    @Insert(onConflict = IGNORE)
    abstract fun insertRelationsSync(relation: List<DBGroupZoneCrossRef>): List<Long>
    @Query("select * from DBGroupZoneCrossRef where groupId=:id")
    abstract fun getRelationsByGroupId(id: Long): Flowable<List<DBGroupZoneCrossRef>>
    @Query("select * from DBGroupZoneCrossRef")
    abstract fun getGetRelationsAll(): Flowable<List<DBGroupZoneCrossRef>>

    /**
     * The transaction makes the group query and Room's follow-up query for the linked zones read
     * the same data.
     */
    @Transaction
    @Query("SELECT * FROM DBGroupOfZone")
    abstract fun getGroupWithObjects(): Flowable<List<DBGroupWithZone>>

    /**
     * GeozonesAllDao_Impl matches names that contain the filter (LIKE '%' || filter || '%'), so ""
     * matches every name.
     */
    @Query("update DBZone set isSelected=:state where name like :filter and zoneId in (select zoneId from DBGroupZoneCrossRef where groupId=:groupId)")
    protected abstract fun setObjectsSelected(groupId: Long, state:Boolean, filter:String): Int

    /**
     * Acts on every zone whose name matches, whatever group it is in.
     */
    @Query("update DBZone set isSelected=:state where name like :filter")
    protected abstract fun setObjectsSelected(state:Boolean, filter:String): Int

    // selects all matching zones of the group, or deselects them if all are already selected
    @Transaction
    open fun setGroupSelected(id: Long, filter:String): Int{
        // Counts and update share one transaction, so no write can slip in between them. Example:
        // a group with 3 matching zones, 2 selected, gives 2 != 3, so all 3 become selected and 3
        // is returned; the next call sees 3 == 3 and clears all 3. With no matching zones, 0 == 0
        // and the update touches 0 rows.
        val objectsSelectedCount = getObjectsSelectedCount(id, filter)
        val objectsAllCount = getObjectsAllCount(id, filter)
        val isObjectsSelectedAll = objectsSelectedCount == objectsAllCount
        return setObjectsSelected(id, !isObjectsSelectedAll, filter)
    }

    // selects all matching zones, or deselects them if all are already selected
    @Transaction
    open fun setGroupSelectedAll(filter:String): Int{
        // Same count-then-toggle rule, over all zones instead of one group.
        val objectsSelectedCount = getObjectsSelectedCount(filter)
        val objectsAllCount = getObjectsAllCount(filter)
        val isObjectsSelectedAll = objectsSelectedCount == objectsAllCount
        return setObjectsSelected(!isObjectsSelectedAll, filter)
    }

    /**
     * The composite key allows each zone only once per group, so this join counts zones, not
     * duplicates.
     */
    @Query("select count(*) from DBGroupZoneCrossRef rel inner join DBZone geo on rel.zoneId=geo.zoneId where isSelected=1 and rel.groupId=:groupId and geo.name like :filter")
    protected abstract fun getObjectsSelectedCount(groupId: Long, filter:String): Int

    @Query("select count(*) from DBZone where isSelected=1 and name like :filter")
    protected abstract fun getObjectsSelectedCount(filter:String): Int

    @Query("select count(*) from DBGroupZoneCrossRef rel inner join DBZone geo on rel.zoneId=geo.zoneId where rel.groupId=:groupId and geo.name like :filter")
    protected abstract fun getObjectsAllCount(groupId: Long, filter:String): Int

    @Query("select count(*) from DBZone where name like :filter")
    protected abstract fun getObjectsAllCount(filter:String): Int

    @Transaction
    @Query("SELECT * from DBZone where zoneId=:id")
    abstract fun getObjectInfoById(id: Long): Flowable<List<DBZoneArea>>

    @Transaction
    @Query("SELECT * from DBZone where isSelected=:state")
    abstract fun getZonesWithAreaSelected(state:Boolean): Flowable<List<DBZoneWithArea>>

    // inserts the loaded groups and relations, keeps existing zones and removes groups from older loads
    @Transaction
    open fun insertGroupIgnoringExistingObject(
        groupList: ArrayList<DBGroupOfZone>,
        objectList: ArrayList<DBZone>,
        relationList: ArrayList<DBGroupZoneCrossRef>,
        timeStamp : Long): Int{
        // Deletion runs last, so the groups just written survive only if each item in groupList
        // carries loadTimeStamp equal to timeStamp.
        logger.debug("insertGroupIgnoringExistingObject timeStamp $timeStamp")
        val gr = insertGroupsSync(groupList)
        logger.debug("group "+gr.size)
        // Zones already stored keep their current row, including their selection.
        val obj = insertObjectsIgnoreExistSunc(objectList)
        logger.debug("obj "+obj.size)
        val rel = insertRelationsSync(relationList)
        logger.debug("rel "+rel.size)
        logger.debug("dell group "+deleteGroupsByTime(timeStamp))
        // REPLACE yields one id per item, so this equals groupList.size.
        return gr.size
    }

    /**
     * Room signals an error instead of a value when no zone has this id.
     */
    @Query("select isSelected from DBZone where zoneId=:objectId")
    abstract fun getObjectSelectedState(objectId: Long): Single<Boolean>

    @Transaction
    @Query("select * from DBZoneArea where zoneId=:id")
    abstract fun getObjectInfoByIdSync(id: Long): DBZoneArea

    @Transaction
    @Query("select * from DBZone")
    abstract fun getZonesWithArea(): Flowable<List<DBZoneWithArea>>

    open fun updateObject(unit:DBZone, extra: DBZoneArea){
        insertObjectSync(unit)
        insertObjectSync(extra)
    }

    /**
     * Both lists are written with REPLACE, each as a separate insert.
     */
    open fun updateObjects(unit:List<DBZone>, extra: List<DBZoneArea>){
        insertZonesSync(unit)
        insertZonesAreaSync(extra)
    }
}
