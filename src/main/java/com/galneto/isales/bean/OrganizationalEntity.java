/*
 * Models an organization tree. Each node holds its own id, name, image, sex and parentId, a list
 * of child nodes of the same type, and a list of StaffUser entries. Reading the whole tree means
 * recursing through childStaffOrganizations, and nothing here ensures that either list is
 * non-null.
 */
package com.galneto.isales.bean;

import java.util.List;

public class OrganizationalEntity {
    private List<OrganizationalEntity> childStaffOrganizations;
    private String id;
    private String image;
    private String name;
    private String parentId;
    private int sex;
    private List<OrganizationalEntity.StaffUser> staffUserPojoList;

    public List<OrganizationalEntity> getChildStaffOrganizations() {
        return childStaffOrganizations;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public int getSex() {
        return sex;
    }

    public List<OrganizationalEntity.StaffUser> getStaffUserPojoList() {
        return staffUserPojoList;
    }

    /**
     * A member entry with id, name, image and sex; unlike a node, it holds no child lists.
     */
    public static class StaffUser {
        private String id;
        private String image;
        private String name;
        private int sex;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }
    }
}
