/*
 * Describes the AreaBean entity to ObjectBox through the EntityInfo methods below: its name, its
 * numeric id, Property handles for id, code, name, level and parentId, the id getter and the
 * cursor factory. AreaBeanCursor reads its property ids from these handles, so the ids here must
 * agree with the ones registered in MyObjectBox.
 */
package com.lorrirel.mall.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox entity 信息工具类
 */
public final class AreaBean_ implements EntityInfo<AreaBean> {


  public static final String __DB_NAME = "AreaBean";


  public static final int __ENTITY_ID = 1;


  public static final String __ENTITY_NAME = "AreaBean";


  public static final Class<AreaBean> __ENTITY_CLASS = AreaBean.class;


  public static final CursorFactory<AreaBean> __CURSOR_FACTORY = new AreaBeanCursor.Factory();

  static final AreaBeanIdGetter __ID_GETTER = new AreaBeanIdGetter();

  /**
   * Created before the Property fields, which pass it to their constructors; Java runs static
   * initializers from top to bottom.
   */
  public final static AreaBean_ __INSTANCE = new AreaBean_();


  /**
   * The second argument is the property's position and the third is its id, so id is position 0
   * with id 1 and parentId is position 4 with id 5. The trailing true marks this as the id
   * property.
   */
  public final static Property<AreaBean> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<AreaBean> code = new Property<>(__INSTANCE, 1, 2, String.class, "code");

  public final static Property<AreaBean> name = new Property<>(__INSTANCE, 2, 3, String.class, "name");

  public final static Property<AreaBean> level = new Property<>(__INSTANCE, 3, 4, int.class, "level");

  public final static Property<AreaBean> parentId = new Property<>(__INSTANCE, 4, 5, Long.class, "parentId");

  @Override
  public Property<AreaBean>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  /**
   * Declared after the five Property fields so each entry is already set when the array is built;
   * moved above them, it would hold nulls.
   */
  public final static Property<AreaBean>[] __ALL_PROPERTIES = new Property[]{
      id,
      code,
      name,
      level,
      parentId
  };

  public final static Property<AreaBean> __ID_PROPERTY = id;

  @Override
  public Property<AreaBean> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<AreaBean> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<AreaBean> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  static final class AreaBeanIdGetter implements IdGetter<AreaBean> {
    @Override
    public long getId(AreaBean object) {
      return object.getId();
    }
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<AreaBean> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }
}
