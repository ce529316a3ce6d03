/*
 * Builds the ObjectBox store setup for AreaBean. getModel encodes the entity and its five
 * properties into a byte model, and builder wraps that model together with AreaBean_ so callers
 * can finish configuring and open the store.
 */
package com.lorrirel.mall.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyType;

/**
 * 自动生成的辅助类，内部使用，不要修改
 */
public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AreaBean_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity id 1 and property ids 1 to 5 line up with AreaBean_ and with the last-id markers
        // set here. No index or relation ids are in use, so both of those markers are 0.
        modelBuilder.lastEntityId(1, 8392618679528028649L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        buildEntityAreaBean(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityAreaBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AreaBean");
        entityBuilder.id(1, 8392618679528028649L).lastPropertyId(5, 6304230112983792142L);
        // Objects are read back by calling AreaBean's no-argument constructor and then setting
        // their fields.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long)
                .id(1, 3315417441585086993L).flags(129);
        entityBuilder.property("code", PropertyType.String)
                .id(2, 13215620292472169L);
        entityBuilder.property("name", PropertyType.String)
                .id(3, 8171411549707757121L);
        entityBuilder.property("level", PropertyType.Int)
                .id(4, 1843739431144271146L);
        entityBuilder.property("parentId", PropertyType.Long)
                .id(5, 6304230112983792142L).flags(2);

        entityBuilder.entityDone();
    }
}
