/*
 * Writes AreaBean objects into an ObjectBox store. put turns the bean's fields into one native
 * collect call, keyed by the property ids taken from AreaBean_. The nested Factory lets AreaBean_
 * give the store a way to create this cursor for each transaction.
 */
package com.lorrirel.mall.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor 实现类
 */
public final class AreaBeanCursor extends Cursor<AreaBean> {
  private final static AreaBean_.AreaBeanIdGetter ID_GETTER = AreaBean_.__ID_GETTER;

  private final static int __ID_code = AreaBean_.code.id;
  private final static int __ID_name = AreaBean_.name.id;
  private final static int __ID_level = AreaBean_.level.id;
  private final static int __ID_parentId = AreaBean_.parentId.id;

  public AreaBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, AreaBean_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(AreaBean entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public final long put(AreaBean entity) {
    String code = entity.getCode();
    // A property id of 0 tells the collect call to skip that slot, so a null code, name or
    // parentId is left unset rather than written. level is an int, so it is always passed with its
    // id.
    int __id1 = code != null ? __ID_code : 0;
    String name = entity.getName();
    int __id2 = name != null ? __ID_name : 0;
    Long parentId = entity.getParentId();
    int __id5 = parentId != null ? __ID_parentId : 0;
    // The entity's current id is passed in, and ObjectBox assigns a new one when it is 0. The
    // returned id is written back so the caller's object matches the stored row.
    long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
        __id1, code, __id2, name, 0, null, 0, null,
        __id5, __id5 != 0 ? parentId.longValue() : 0, __ID_level, entity.getLevel(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    entity.setId(__assignedId);
    return __assignedId;
  }

  /**
   * {@link Factory} 在 {@link AreaBean_} 中用于创建 Cursor 实例.
   */
  static final class Factory implements CursorFactory<AreaBean> {
    @Override
    public Cursor<AreaBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new AreaBeanCursor(tx, cursor, boxStore);
    }
  }
}
