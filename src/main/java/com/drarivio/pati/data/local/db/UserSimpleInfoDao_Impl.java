package com.drarivio.pati.data.local.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.drarivio.pati.model.UserSimpleInfo;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.lang.Void;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserSimpleInfoDao_Impl implements UserSimpleInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserSimpleInfo> __insertionAdapterOfUserSimpleInfo;

  private final EntityDeletionOrUpdateAdapter<UserSimpleInfo> __deletionAdapterOfUserSimpleInfo;

  public UserSimpleInfoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserSimpleInfo = new EntityInsertionAdapter<UserSimpleInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `user_simple_info` (`uid`,`name`,`icon`,`bg`,`age`,`gender`,`followed`,`newly`,`fullPhoto`,`friend`,`spaceAndHome`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserSimpleInfo entity) {
        statement.bindLong(1, entity.getUid());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIcon());
        }
        if (entity.getBg() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBg());
        }
        statement.bindLong(5, entity.getAge());
        statement.bindLong(6, entity.getGender());
        final int _tmp = entity.getFollowed() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = entity.getNewly() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (entity.getFullPhoto() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFullPhoto());
        }
        statement.bindLong(10, entity.getFriend());
        statement.bindLong(11, entity.getSpaceAndHome());
      }
    };
    this.__deletionAdapterOfUserSimpleInfo = new EntityDeletionOrUpdateAdapter<UserSimpleInfo>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `user_simple_info` WHERE `uid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserSimpleInfo entity) {
        statement.bindLong(1, entity.getUid());
      }
    };
  }

  @Override
  public void insertAll(final List<UserSimpleInfo> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSimpleInfo.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final UserSimpleInfo user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserSimpleInfo.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertByCoroutine(final UserSimpleInfo user,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserSimpleInfo.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAllByCoroutine(final List<UserSimpleInfo> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserSimpleInfo.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Completable delete(final UserSimpleInfo user) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUserSimpleInfo.handle(user);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<UserSimpleInfo>> getAllUser() {
    final String _sql = "SELECT * FROM user_simple_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<UserSimpleInfo>>() {
      @Override
      @Nullable
      public List<UserSimpleInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfNewly = CursorUtil.getColumnIndexOrThrow(_cursor, "newly");
          final int _cursorIndexOfFullPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "fullPhoto");
          final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
          final int _cursorIndexOfSpaceAndHome = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceAndHome");
          final List<UserSimpleInfo> _result = new ArrayList<UserSimpleInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserSimpleInfo _item;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpBg;
            if (_cursor.isNull(_cursorIndexOfBg)) {
              _tmpBg = null;
            } else {
              _tmpBg = _cursor.getString(_cursorIndexOfBg);
            }
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final boolean _tmpFollowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            final boolean _tmpNewly;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNewly);
            _tmpNewly = _tmp_1 != 0;
            final String _tmpFullPhoto;
            if (_cursor.isNull(_cursorIndexOfFullPhoto)) {
              _tmpFullPhoto = null;
            } else {
              _tmpFullPhoto = _cursor.getString(_cursorIndexOfFullPhoto);
            }
            final int _tmpFriend;
            _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
            final int _tmpSpaceAndHome;
            _tmpSpaceAndHome = _cursor.getInt(_cursorIndexOfSpaceAndHome);
            _item = new UserSimpleInfo(_tmpUid,_tmpName,_tmpIcon,_tmpBg,_tmpAge,_tmpGender,_tmpFollowed,_tmpNewly,_tmpFullPhoto,_tmpFriend,_tmpSpaceAndHome);
            _result.add(_item);
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getUserByCoroutine(final List<Long> ids,
      final Continuation<? super List<UserSimpleInfo>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM user_simple_info WHERE uid IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserSimpleInfo>>() {
      @Override
      @Nullable
      public List<UserSimpleInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfNewly = CursorUtil.getColumnIndexOrThrow(_cursor, "newly");
          final int _cursorIndexOfFullPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "fullPhoto");
          final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
          final int _cursorIndexOfSpaceAndHome = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceAndHome");
          final List<UserSimpleInfo> _result = new ArrayList<UserSimpleInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserSimpleInfo _item_1;
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpBg;
            if (_cursor.isNull(_cursorIndexOfBg)) {
              _tmpBg = null;
            } else {
              _tmpBg = _cursor.getString(_cursorIndexOfBg);
            }
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final boolean _tmpFollowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            final boolean _tmpNewly;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNewly);
            _tmpNewly = _tmp_1 != 0;
            final String _tmpFullPhoto;
            if (_cursor.isNull(_cursorIndexOfFullPhoto)) {
              _tmpFullPhoto = null;
            } else {
              _tmpFullPhoto = _cursor.getString(_cursorIndexOfFullPhoto);
            }
            final int _tmpFriend;
            _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
            final int _tmpSpaceAndHome;
            _tmpSpaceAndHome = _cursor.getInt(_cursorIndexOfSpaceAndHome);
            _item_1 = new UserSimpleInfo(_tmpUid,_tmpName,_tmpIcon,_tmpBg,_tmpAge,_tmpGender,_tmpFollowed,_tmpNewly,_tmpFullPhoto,_tmpFriend,_tmpSpaceAndHome);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserByCoroutine(final long uid,
      final Continuation<? super UserSimpleInfo> $completion) {
    final String _sql = "select * from user_simple_info where uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserSimpleInfo>() {
      @Override
      @Nullable
      public UserSimpleInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfNewly = CursorUtil.getColumnIndexOrThrow(_cursor, "newly");
          final int _cursorIndexOfFullPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "fullPhoto");
          final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
          final int _cursorIndexOfSpaceAndHome = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceAndHome");
          final UserSimpleInfo _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpBg;
            if (_cursor.isNull(_cursorIndexOfBg)) {
              _tmpBg = null;
            } else {
              _tmpBg = _cursor.getString(_cursorIndexOfBg);
            }
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final boolean _tmpFollowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            final boolean _tmpNewly;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNewly);
            _tmpNewly = _tmp_1 != 0;
            final String _tmpFullPhoto;
            if (_cursor.isNull(_cursorIndexOfFullPhoto)) {
              _tmpFullPhoto = null;
            } else {
              _tmpFullPhoto = _cursor.getString(_cursorIndexOfFullPhoto);
            }
            final int _tmpFriend;
            _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
            final int _tmpSpaceAndHome;
            _tmpSpaceAndHome = _cursor.getInt(_cursorIndexOfSpaceAndHome);
            _result = new UserSimpleInfo(_tmpUid,_tmpName,_tmpIcon,_tmpBg,_tmpAge,_tmpGender,_tmpFollowed,_tmpNewly,_tmpFullPhoto,_tmpFriend,_tmpSpaceAndHome);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Single<UserSimpleInfo> getUser(final long uid) {
    final String _sql = "select * from user_simple_info where uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    return RxRoom.createSingle(new Callable<UserSimpleInfo>() {
      @Override
      @Nullable
      public UserSimpleInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfBg = CursorUtil.getColumnIndexOrThrow(_cursor, "bg");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfNewly = CursorUtil.getColumnIndexOrThrow(_cursor, "newly");
          final int _cursorIndexOfFullPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "fullPhoto");
          final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
          final int _cursorIndexOfSpaceAndHome = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceAndHome");
          final UserSimpleInfo _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpBg;
            if (_cursor.isNull(_cursorIndexOfBg)) {
              _tmpBg = null;
            } else {
              _tmpBg = _cursor.getString(_cursorIndexOfBg);
            }
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final boolean _tmpFollowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            final boolean _tmpNewly;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNewly);
            _tmpNewly = _tmp_1 != 0;
            final String _tmpFullPhoto;
            if (_cursor.isNull(_cursorIndexOfFullPhoto)) {
              _tmpFullPhoto = null;
            } else {
              _tmpFullPhoto = _cursor.getString(_cursorIndexOfFullPhoto);
            }
            final int _tmpFriend;
            _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
            final int _tmpSpaceAndHome;
            _tmpSpaceAndHome = _cursor.getInt(_cursorIndexOfSpaceAndHome);
            _result = new UserSimpleInfo(_tmpUid,_tmpName,_tmpIcon,_tmpBg,_tmpAge,_tmpGender,_tmpFollowed,_tmpNewly,_tmpFullPhoto,_tmpFriend,_tmpSpaceAndHome);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
