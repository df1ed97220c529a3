/*
 * Holds a two-level structure that can be built entirely in code. entityList contains Entity
 * items, and each has a top string and a list of TagEntity entries that pair an int status with a
 * title. Every field at every level has a getter and a setter, and none of them validates or
 * copies its value.
 */
package com.torriro.workshop.entity;

import java.util.List;

public class GuigeDataEntity {

    private List<Entity> entityList;

    public List<Entity> getEntityList() {
        return entityList;
    }

    public void setEntityList(List<Entity> entityList) {
        this.entityList = entityList;
    }

    public static class Entity {

        private String top;
        /**
         * The tags grouped under this entry's top label.
         */
        private List<TagEntity> list;

        public String getTop() {
            return top;
        }

        public void setTop(String top) {
            this.top = top;
        }

        public List<TagEntity> getList() {
            return list;
        }

        public void setList(List<TagEntity> list) {
            this.list = list;
        }

        public static class TagEntity {

            /**
             * Any int is stored, and nothing here limits or interprets the value.
             */
            private int status;
            private String title;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
