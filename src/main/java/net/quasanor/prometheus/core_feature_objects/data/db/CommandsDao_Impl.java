/*
 * Reads one object_info row by objectId and maps it into a DBObjectInfo, including three
 * JSON-encoded lists, an embedded last-message part and an embedded refrigerator part.
 * getTemplateById binds the id into a pooled statement once and hands RxRoom a Callable that runs
 * the query. RxRoom runs it again each time object_info is invalidated, so subscribers get a fresh
 * DBObjectInfo after each change to that table. Each run opens a cursor, resolves every column
 * index by name, builds the object field by field and closes the cursor.
 */
package net.quasanor.prometheus.core_feature_objects.data.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import net.quasanor.prometheus.core_feature_objects.data.db.converters.SensorsConverters;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBCommandTemplate;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBMessageExtra;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBObjectInfo;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBPassengerInfo;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBRefrigerator;
import net.quasanor.prometheus.core_feature_objects.data.db.entity.DBSensorInfo;

public final class CommandsDao_Impl extends CommandsDao {
  private final RoomDatabase db;

  public CommandsDao_Impl(RoomDatabase db) {
    this.db = db;
  }

  @Override
  public Flowable<DBObjectInfo> getTemplateById(final long id) {
    // The query has one placeholder, and acquire borrows a pooled statement sized for it; every
    // re-run reuses this same bound statement.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM object_info WHERE objectId = ?", 1);
    int _argIndex = 1;
    // Binding indexes start at 1, matching the first placeholder.
    statement.bindLong(_argIndex, id);
    // false means the query does not run inside a transaction, and the table array lists what
    // RxRoom watches, so changes to other tables trigger no re-query. When call returns null,
    // RxRoom emits nothing rather than a null, so a missing row leaves subscribers without an
    // emission instead of signalling absence.
    return RxRoom.createFlowable(db, false, new String[]{"object_info"}, new Callable<DBObjectInfo>() {
      @Override
      protected void finalize() {
        // The statement goes back to the pool only when the Callable is garbage collected, because
        // the Flowable may call it any number of times before that.
        statement.release();
      }

      @Override
      public DBObjectInfo call() throws Exception {
        // false skips copying the result into memory, and null means no cancellation signal.
        Cursor _cursor = DBUtil.query(db, statement, false, null);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, so the
          // table must hold every column named here, including the refrig-prefixed ones that store
          // the embedded refrigerator.
          final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "objectId");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfDriverId = CursorUtil.getColumnIndexOrThrow(_cursor, "driverId");
          final int _cursorIndexOfDriverName = CursorUtil.getColumnIndexOrThrow(_cursor, "driverName");
          final int _cursorIndexOfDriverPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "driverPhone");
          final int _cursorIndexOfMotoHoursInSec = CursorUtil.getColumnIndexOrThrow(_cursor, "motoHoursInSec");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfSensorsInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "sensorsInfo");
          final int _cursorIndexOfCommandTemplates = CursorUtil.getColumnIndexOrThrow(_cursor, "commandTemplates");
          final int _cursorIndexOfPassengersInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "passengersInfo");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfSensors = CursorUtil.getColumnIndexOrThrow(_cursor, "sensors");
          final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigtemperature");
          final int _cursorIndexOfTemperatureSetpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigtemperatureSetpoint");
          final int _cursorIndexOfFuelLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigfuelLevel");
          final int _cursorIndexOfVoltage = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigvoltage");
          final int _cursorIndexOfSupplyAirTempr = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigsupplyAirTempr");
          final int _cursorIndexOfReturnAirTempr = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigreturnAirTempr");
          final int _cursorIndexOfEvaporationCoilTempr = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigevaporationCoilTempr");
          final int _cursorIndexOfOnCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigonCycle");
          final int _cursorIndexOfHighSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "refrighighSpeed");
          final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigmode");
          final int _cursorIndexOfAlarm = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigalarm");
          final int _cursorIndexOfFreonMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigfreonMeasure");
          final int _cursorIndexOfTemperatureMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigtemperatureMeasure");
          final int _cursorIndexOfHumidityMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "refrighumidityMeasure");
          final int _cursorIndexOfVoltageMeasure = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigvoltageMeasure");
          final DBObjectInfo _result;
          // Only the first row is read; an empty result gives null.
          if (_cursor.moveToFirst()) {
            final long _tmpObjectId;
            _tmpObjectId = _cursor.getLong(_cursorIndexOfObjectId);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            final Long _tmpDriverId;
            // driverId is nullable, so isNull is checked first; getLong on a null column would not
            // return null.
            if (_cursor.isNull(_cursorIndexOfDriverId)) {
              _tmpDriverId = null;
            } else {
              _tmpDriverId = _cursor.getLong(_cursorIndexOfDriverId);
            }
            final String _tmpDriverName;
            _tmpDriverName = _cursor.getString(_cursorIndexOfDriverName);
            final String _tmpDriverPhone;
            _tmpDriverPhone = _cursor.getString(_cursorIndexOfDriverPhone);
            final long _tmpMotoHoursInSec;
            _tmpMotoHoursInSec = _cursor.getLong(_cursorIndexOfMotoHoursInSec);
            final boolean _tmpIsFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFree);
            // isFree is stored as an integer: 0 means false and any other value means true.
            _tmpIsFree = _tmp != 0;
            final ArrayList<DBSensorInfo> _tmpSensorsInfo;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSensorsInfo);
            // The three list columns hold serialized text that SensorsConverters turns into typed
            // lists; if a converter throws, the exception leaves call and the finally block still
            // closes the cursor.
            _tmpSensorsInfo = SensorsConverters.jsonToListI(_tmp_1);
            final ArrayList<DBCommandTemplate> _tmpCommandTemplates;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCommandTemplates);
            _tmpCommandTemplates = SensorsConverters.jsonToListC(_tmp_2);
            final ArrayList<DBPassengerInfo> _tmpPassengersInfo;
            final String _tmp_3;
            _tmp_3 = _cursor.getString(_cursorIndexOfPassengersInfo);
            _tmpPassengersInfo = SensorsConverters.jsonToListP(_tmp_3);
            final DBMessageExtra _tmpLastMessage;
            // The last message is null only when both time and sensors are null; if just one is
            // set, the object is still built and the other column is read without a null check.
            if (_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfSensors)) {
              _tmpLastMessage = null;
            } else {
              _tmpLastMessage = new DBMessageExtra();
              _tmpLastMessage.setTime(_cursor.getLong(_cursorIndexOfTime));
              _tmpLastMessage.setSensors(SensorsConverters.jsonToList(_cursor.getString(_cursorIndexOfSensors)));
            }
            final DBRefrigerator _tmpRefrigerator;
            // The refrigerator is null only when all fifteen refrig columns are null. If any one
            // has a value, for example only refrigmode = 2, a DBRefrigerator is built with mode 2
            // and every Float and Boolean property null.
            if (_cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfTemperatureSetpoint) && _cursor.isNull(_cursorIndexOfFuelLevel) && _cursor.isNull(_cursorIndexOfVoltage) && _cursor.isNull(_cursorIndexOfSupplyAirTempr) && _cursor.isNull(_cursorIndexOfReturnAirTempr) && _cursor.isNull(_cursorIndexOfEvaporationCoilTempr) && _cursor.isNull(_cursorIndexOfOnCycle) && _cursor.isNull(_cursorIndexOfHighSpeed) && _cursor.isNull(_cursorIndexOfMode) && _cursor.isNull(_cursorIndexOfAlarm) && _cursor.isNull(_cursorIndexOfFreonMeasure) && _cursor.isNull(_cursorIndexOfTemperatureMeasure) && _cursor.isNull(_cursorIndexOfHumidityMeasure) && _cursor.isNull(_cursorIndexOfVoltageMeasure)) {
              _tmpRefrigerator = null;
            } else {
              _tmpRefrigerator = new DBRefrigerator();
              final Float _tmpTemperature;
              // Each Float is checked with isNull first, so a missing reading stays null instead
              // of becoming 0.
              if (_cursor.isNull(_cursorIndexOfTemperature)) {
                _tmpTemperature = null;
              } else {
                _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
              }
              _tmpRefrigerator.setTemperature(_tmpTemperature);
              final Float _tmpTemperatureSetpoint;
              if (_cursor.isNull(_cursorIndexOfTemperatureSetpoint)) {
                _tmpTemperatureSetpoint = null;
              } else {
                _tmpTemperatureSetpoint = _cursor.getFloat(_cursorIndexOfTemperatureSetpoint);
              }
              _tmpRefrigerator.setTemperatureSetpoint(_tmpTemperatureSetpoint);
              final Float _tmpFuelLevel;
              if (_cursor.isNull(_cursorIndexOfFuelLevel)) {
                _tmpFuelLevel = null;
              } else {
                _tmpFuelLevel = _cursor.getFloat(_cursorIndexOfFuelLevel);
              }
              _tmpRefrigerator.setFuelLevel(_tmpFuelLevel);
              final Float _tmpVoltage;
              if (_cursor.isNull(_cursorIndexOfVoltage)) {
                _tmpVoltage = null;
              } else {
                _tmpVoltage = _cursor.getFloat(_cursorIndexOfVoltage);
              }
              _tmpRefrigerator.setVoltage(_tmpVoltage);
              final Float _tmpSupplyAirTempr;
              if (_cursor.isNull(_cursorIndexOfSupplyAirTempr)) {
                _tmpSupplyAirTempr = null;
              } else {
                _tmpSupplyAirTempr = _cursor.getFloat(_cursorIndexOfSupplyAirTempr);
              }
              _tmpRefrigerator.setSupplyAirTempr(_tmpSupplyAirTempr);
              final Float _tmpReturnAirTempr;
              if (_cursor.isNull(_cursorIndexOfReturnAirTempr)) {
                _tmpReturnAirTempr = null;
              } else {
                _tmpReturnAirTempr = _cursor.getFloat(_cursorIndexOfReturnAirTempr);
              }
              _tmpRefrigerator.setReturnAirTempr(_tmpReturnAirTempr);
              final Float _tmpEvaporationCoilTempr;
              if (_cursor.isNull(_cursorIndexOfEvaporationCoilTempr)) {
                _tmpEvaporationCoilTempr = null;
              } else {
                _tmpEvaporationCoilTempr = _cursor.getFloat(_cursorIndexOfEvaporationCoilTempr);
              }
              _tmpRefrigerator.setEvaporationCoilTempr(_tmpEvaporationCoilTempr);
              final Boolean _tmpOnCycle;
              final Integer _tmp_4;
              // Booleans are stored as nullable integers: null stays null, 0 becomes false and any
              // other value, for example 1, becomes true.
              if (_cursor.isNull(_cursorIndexOfOnCycle)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getInt(_cursorIndexOfOnCycle);
              }
              if (_tmp_4 == null) {
                _tmpOnCycle = null;
              } else {
                _tmpOnCycle = _tmp_4 != 0;
              }
              _tmpRefrigerator.setOnCycle(_tmpOnCycle);
              final Boolean _tmpHighSpeed;
              final Integer _tmp_5;
              if (_cursor.isNull(_cursorIndexOfHighSpeed)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getInt(_cursorIndexOfHighSpeed);
              }
              if (_tmp_5 == null) {
                _tmpHighSpeed = null;
              } else {
                _tmpHighSpeed = _tmp_5 != 0;
              }
              _tmpRefrigerator.setHighSpeed(_tmpHighSpeed);
              final Integer _tmpMode;
              if (_cursor.isNull(_cursorIndexOfMode)) {
                _tmpMode = null;
              } else {
                _tmpMode = _cursor.getInt(_cursorIndexOfMode);
              }
              _tmpRefrigerator.setMode(_tmpMode);
              final String _tmpAlarm;
              // Unlike the numeric columns, the text columns are read without an isNull check.
              _tmpAlarm = _cursor.getString(_cursorIndexOfAlarm);
              _tmpRefrigerator.setAlarm(_tmpAlarm);
              final String _tmpFreonMeasure;
              _tmpFreonMeasure = _cursor.getString(_cursorIndexOfFreonMeasure);
              _tmpRefrigerator.setFreonMeasure(_tmpFreonMeasure);
              final String _tmpTemperatureMeasure;
              _tmpTemperatureMeasure = _cursor.getString(_cursorIndexOfTemperatureMeasure);
              _tmpRefrigerator.setTemperatureMeasure(_tmpTemperatureMeasure);
              final String _tmpHumidityMeasure;
              _tmpHumidityMeasure = _cursor.getString(_cursorIndexOfHumidityMeasure);
              _tmpRefrigerator.setHumidityMeasure(_tmpHumidityMeasure);
              final String _tmpVoltageMeasure;
              _tmpVoltageMeasure = _cursor.getString(_cursorIndexOfVoltageMeasure);
              _tmpRefrigerator.setVoltageMeasure(_tmpVoltageMeasure);
            }
            // Arguments are positional and must follow the DBObjectInfo constructor's parameter
            // order; swapping two of the same type, such as phone and driverName, would still
            // compile but mix the values.
            _result = new DBObjectInfo(_tmpObjectId,_tmpPhone,_tmpDriverId,_tmpDriverName,_tmpDriverPhone,_tmpMotoHoursInSec,_tmpIsFree,_tmpSensorsInfo,_tmpCommandTemplates,_tmpPassengersInfo,_tmpLastMessage,_tmpRefrigerator);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even when a column lookup or a converter
          // throws.
          _cursor.close();
        }
      }
    });
  }
}
