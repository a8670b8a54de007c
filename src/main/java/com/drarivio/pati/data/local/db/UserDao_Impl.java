package com.drarivio.pati.data.local.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.drarivio.pati.model.Material;
import com.drarivio.pati.model.Pet;
import com.drarivio.pati.model.User;
import com.drarivio.pati.model.UserMaterialConverters;
import com.drarivio.pati.model.UserPetConverters;
import com.drarivio.pati.model.UserPhotoConverters;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final UserPhotoConverters __userPhotoConverters = new UserPhotoConverters();

  private final UserMaterialConverters __userMaterialConverters = new UserMaterialConverters();

  private final UserPetConverters __userPetConverters = new UserPetConverters();

  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  public UserDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`uid`,`name`,`icon`,`birth`,`sign`,`desc`,`face`,`pose`,`figure`,`focus_count`,`fans_count`,`group_count`,`bg_color`,`age`,`dress`,`gender`,`province`,`city`,`followed`,`tag`,`tex`,`photos`,`init_status`,`invite_golds`,`inviter`,`fullPhoto`,`material`,`type`,`newly`,`pet`,`createTime`,`friend`,`spaceAndHome`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final User entity) {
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
        statement.bindLong(4, entity.getBirth());
        if (entity.getSign() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSign());
        }
        if (entity.getDesc() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDesc());
        }
        if (entity.getFace() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getFace());
        }
        if (entity.getPose() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPose());
        }
        if (entity.getFigure() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFigure());
        }
        statement.bindLong(10, entity.getFocusCount());
        statement.bindLong(11, entity.getFansCount());
        statement.bindLong(12, entity.getGroupCount());
        if (entity.getBgColor() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getBgColor());
        }
        statement.bindLong(14, entity.getAge());
        if (entity.getDress() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDress());
        }
        statement.bindLong(16, entity.getGender());
        if (entity.getProvince() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getProvince());
        }
        if (entity.getCity() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getCity());
        }
        final int _tmp = entity.getFollowed() ? 1 : 0;
        statement.bindLong(19, _tmp);
        if (entity.getTag() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTag());
        }
        if (entity.getTex() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getTex());
        }
        final String _tmp_1 = __userPhotoConverters.objectToString(entity.getPhotos());
        if (_tmp_1 == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmp_1);
        }
        statement.bindLong(23, entity.getInitStatus());
        statement.bindLong(24, entity.getInviteGolds());
        if (entity.getInviter() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getInviter());
        }
        if (entity.getFullPhoto() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getFullPhoto());
        }
        final String _tmp_2 = __userMaterialConverters.objectToString(entity.getMaterial());
        if (_tmp_2 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_2);
        }
        statement.bindLong(28, entity.getType());
        final int _tmp_3 = entity.getNewly() ? 1 : 0;
        statement.bindLong(29, _tmp_3);
        final String _tmp_4 = __userPetConverters.objectToString(entity.getPet());
        if (_tmp_4 == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, _tmp_4);
        }
        statement.bindLong(31, entity.getCreateTime());
        statement.bindLong(32, entity.getFriend());
        statement.bindLong(33, entity.getSpaceAndHome());
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `User` WHERE `uid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final User entity) {
        statement.bindLong(1, entity.getUid());
      }
    };
  }

  @Override
  public Object save(final User user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUser.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final User user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfUser.handle(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getUser(final long uid, final Continuation<? super User> $completion) {
    final String _sql = "select * from user where uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<User>() {
      @Override
      @Nullable
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "birth");
          final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfFace = CursorUtil.getColumnIndexOrThrow(_cursor, "face");
          final int _cursorIndexOfPose = CursorUtil.getColumnIndexOrThrow(_cursor, "pose");
          final int _cursorIndexOfFigure = CursorUtil.getColumnIndexOrThrow(_cursor, "figure");
          final int _cursorIndexOfFocusCount = CursorUtil.getColumnIndexOrThrow(_cursor, "focus_count");
          final int _cursorIndexOfFansCount = CursorUtil.getColumnIndexOrThrow(_cursor, "fans_count");
          final int _cursorIndexOfGroupCount = CursorUtil.getColumnIndexOrThrow(_cursor, "group_count");
          final int _cursorIndexOfBgColor = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_color");
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          final int _cursorIndexOfDress = CursorUtil.getColumnIndexOrThrow(_cursor, "dress");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "followed");
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfTex = CursorUtil.getColumnIndexOrThrow(_cursor, "tex");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfInitStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "init_status");
          final int _cursorIndexOfInviteGolds = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_golds");
          final int _cursorIndexOfInviter = CursorUtil.getColumnIndexOrThrow(_cursor, "inviter");
          final int _cursorIndexOfFullPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "fullPhoto");
          final int _cursorIndexOfMaterial = CursorUtil.getColumnIndexOrThrow(_cursor, "material");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfNewly = CursorUtil.getColumnIndexOrThrow(_cursor, "newly");
          final int _cursorIndexOfPet = CursorUtil.getColumnIndexOrThrow(_cursor, "pet");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfFriend = CursorUtil.getColumnIndexOrThrow(_cursor, "friend");
          final int _cursorIndexOfSpaceAndHome = CursorUtil.getColumnIndexOrThrow(_cursor, "spaceAndHome");
          final User _result;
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
            final long _tmpBirth;
            _tmpBirth = _cursor.getLong(_cursorIndexOfBirth);
            final String _tmpSign;
            if (_cursor.isNull(_cursorIndexOfSign)) {
              _tmpSign = null;
            } else {
              _tmpSign = _cursor.getString(_cursorIndexOfSign);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpFace;
            if (_cursor.isNull(_cursorIndexOfFace)) {
              _tmpFace = null;
            } else {
              _tmpFace = _cursor.getString(_cursorIndexOfFace);
            }
            final String _tmpPose;
            if (_cursor.isNull(_cursorIndexOfPose)) {
              _tmpPose = null;
            } else {
              _tmpPose = _cursor.getString(_cursorIndexOfPose);
            }
            final String _tmpFigure;
            if (_cursor.isNull(_cursorIndexOfFigure)) {
              _tmpFigure = null;
            } else {
              _tmpFigure = _cursor.getString(_cursorIndexOfFigure);
            }
            final int _tmpFocusCount;
            _tmpFocusCount = _cursor.getInt(_cursorIndexOfFocusCount);
            final int _tmpFansCount;
            _tmpFansCount = _cursor.getInt(_cursorIndexOfFansCount);
            final int _tmpGroupCount;
            _tmpGroupCount = _cursor.getInt(_cursorIndexOfGroupCount);
            final String _tmpBgColor;
            if (_cursor.isNull(_cursorIndexOfBgColor)) {
              _tmpBgColor = null;
            } else {
              _tmpBgColor = _cursor.getString(_cursorIndexOfBgColor);
            }
            final int _tmpAge;
            _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            final String _tmpDress;
            if (_cursor.isNull(_cursorIndexOfDress)) {
              _tmpDress = null;
            } else {
              _tmpDress = _cursor.getString(_cursorIndexOfDress);
            }
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            final String _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final boolean _tmpFollowed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp != 0;
            final String _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getString(_cursorIndexOfTag);
            }
            final String _tmpTex;
            if (_cursor.isNull(_cursorIndexOfTex)) {
              _tmpTex = null;
            } else {
              _tmpTex = _cursor.getString(_cursorIndexOfTex);
            }
            final List<String> _tmpPhotos;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
            }
            _tmpPhotos = __userPhotoConverters.stringToObject(_tmp_1);
            final int _tmpInitStatus;
            _tmpInitStatus = _cursor.getInt(_cursorIndexOfInitStatus);
            final int _tmpInviteGolds;
            _tmpInviteGolds = _cursor.getInt(_cursorIndexOfInviteGolds);
            final String _tmpInviter;
            if (_cursor.isNull(_cursorIndexOfInviter)) {
              _tmpInviter = null;
            } else {
              _tmpInviter = _cursor.getString(_cursorIndexOfInviter);
            }
            final String _tmpFullPhoto;
            if (_cursor.isNull(_cursorIndexOfFullPhoto)) {
              _tmpFullPhoto = null;
            } else {
              _tmpFullPhoto = _cursor.getString(_cursorIndexOfFullPhoto);
            }
            final Material _tmpMaterial;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfMaterial)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfMaterial);
            }
            _tmpMaterial = __userMaterialConverters.stringToObject(_tmp_2);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final boolean _tmpNewly;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfNewly);
            _tmpNewly = _tmp_3 != 0;
            final Pet _tmpPet;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPet)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfPet);
            }
            _tmpPet = __userPetConverters.stringToObject(_tmp_4);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpFriend;
            _tmpFriend = _cursor.getInt(_cursorIndexOfFriend);
            final int _tmpSpaceAndHome;
            _tmpSpaceAndHome = _cursor.getInt(_cursorIndexOfSpaceAndHome);
            _result = new User(_tmpUid,_tmpName,_tmpIcon,_tmpBirth,_tmpSign,_tmpDesc,_tmpFace,_tmpPose,_tmpFigure,_tmpFocusCount,_tmpFansCount,_tmpGroupCount,_tmpBgColor,_tmpAge,_tmpDress,_tmpGender,_tmpProvince,_tmpCity,_tmpFollowed,_tmpTag,_tmpTex,_tmpPhotos,_tmpInitStatus,_tmpInviteGolds,_tmpInviter,_tmpFullPhoto,_tmpMaterial,_tmpType,_tmpNewly,_tmpPet,_tmpCreateTime,_tmpFriend,_tmpSpaceAndHome);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
