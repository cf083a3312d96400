/*
 * Works over a tree of OrganizationalEntity departments, where each department holds staff users
 * and child departments. getHeadquartersData flattens one level of the tree into StructureEntity
 * rows. For each department row, onDepartmentAdviserStatistics and getDepartmentAllAdviserDatas
 * gather the comma-joined ids and names of all staff in its subtree. Departments are found by id
 * either through a returned recursive result or through the shared static seachindex field. The
 * remaining helpers test or edit the comma-separated id strings that track selection state.
 */
package com.galneto.isales.utils.customer;

import android.text.TextUtils;

import com.galneto.isales.bean.MapEntity;
import com.galneto.isales.bean.OrganizationalEntity;
import com.galneto.isales.bean.common.SalesConsultant;
import com.galneto.isales.bean.customer.StructureEntity;

import java.util.ArrayList;
import java.util.List;

public class OrganizationalUtils {

    /**
     * Set by searchOrganizationalData and read by getNewOrganizationalData. It is cleared before
     * each search and set only when a match is found, and because it is static, every caller shares it.
     */
    static OrganizationalEntity seachindex;

    //头部数据
    public static void getHeadquartersData(OrganizationalEntity organizationalEntity, List<StructureEntity> datas) {
        // A null tree or list leaves datas untouched. Rows are appended, so any entries already in
        // datas stay in front of them.
        if (organizationalEntity != null && datas != null) {
            for (OrganizationalEntity.StaffUser staffUserPojo : organizationalEntity.getStaffUserPojoList()) {
                // Staff users become rows whose last constructor argument is 0.
                StructureEntity structureEntity = new StructureEntity(staffUserPojo.getId(), staffUserPojo.getName(),
                        staffUserPojo.getImage(), staffUserPojo.getSex(), 0);
                datas.add(structureEntity);
            }
            for (OrganizationalEntity organizationalEntity1 : organizationalEntity.getChildStaffOrganizations()) {
                StructureEntity structureEntity = new StructureEntity(organizationalEntity1.getId(), organizationalEntity1.getName(),
                        organizationalEntity1.getImage(), organizationalEntity1.getSex(), 1);
                // Department rows take 1 instead, and are filled with their whole subtree's staff
                // ids and names before they are added.
                onDepartmentAdviserStatistics(organizationalEntity1, structureEntity);
                datas.add(structureEntity);
            }
        }
    }

    //根据id获取部门数据内容
    public static OrganizationalEntity getOrganizationalData(OrganizationalEntity organizationalEntity, String id) {
        // Depth-first search that checks each child directly before recursing into it. It returns
        // the first match in child order, and null if the tree is null or nothing matches.
        if (organizationalEntity == null) {
            return null;
        } else {
            // getId() is called on every visited node, so every node needs a non-null id.
            if (organizationalEntity.getId().equals(id)) {
                return organizationalEntity;
            } else {
                for (OrganizationalEntity organizationalEntity1 : organizationalEntity.getChildStaffOrganizations()) {
                    if (organizationalEntity1.getId().equals(id)) {
                        return organizationalEntity1;
                    } else {
                        OrganizationalEntity found = getOrganizationalData(organizationalEntity1, id);
                        if (found != null) {
                            return found;
                        }
                    }
                }
            }
        }
        return null;
    }

    //根据id获取部门数据内容
    public static OrganizationalEntity getNewOrganizationalData(OrganizationalEntity organizationalEntity, String id) {
        // The search reports through seachindex instead of a return value, so the field must be
        // read only after the search finishes.
        seachindex = null;
        searchOrganizationalData(organizationalEntity, id);
        return seachindex;
    }

    //根据id获取部门数据内容
    private static void searchOrganizationalData(OrganizationalEntity organizationalEnt, String id) {
        if (organizationalEnt == null) {
            return;
        } else {
            if (organizationalEnt.getId().equals(id)) {
                seachindex = organizationalEnt;
                return;
            } else {
                for (OrganizationalEntity organizationalEntity : organizationalEnt.getChildStaffOrganizations()) {
                    if (organizationalEntity.getId().equals(id)) {
                        seachindex = organizationalEntity;
                        return;
                    } else {
                        // Unlike getOrganizationalData, the loop keeps going after a recursive
                        // call, so a match in a later child's subtree can overwrite seachindex.
                        searchOrganizationalData(organizationalEntity, id);
                    }
                }
            }
        }
    }

    //更具id统计id,name
    public static void onDepartmentAdviserStatistics(OrganizationalEntity organizationalEntity, StructureEntity structureEntity) {
        // Collects every staff member under the department, then joins keys and values with
        // commas. For example, staff (a, Li) and (b, Wang) give ids "a,b" and names "Li,Wang".
        List<MapEntity> datas = new ArrayList<>();
        getDepartmentAllAdviserDatas(organizationalEntity, datas);
        String ids = "";
        String name = "";
        for (MapEntity mapEntity : datas) {
            ids = ids + mapEntity.getKey() + ",";
            name = name + mapEntity.getValue() + ",";
        }
        // Drops the trailing comma. If the subtree has no staff, both strings stay empty.
        if (!TextUtils.isEmpty(ids))   ids = ids.substring(0, ids.length() - 1);
        if (!TextUtils.isEmpty(name)) name = name.substring(0, name.length() - 1);
        // The same joined pair is stored in both the ids/names fields and the sIds/sNames fields.
        structureEntity.setIds(ids);
        structureEntity.setNames(name);
        structureEntity.setSIds(ids);
        structureEntity.setSNames(name);
    }

    //递归获取部门所有人员
    public static void getDepartmentAllAdviserDatas(OrganizationalEntity organizationalEntity, List<MapEntity> mapEntities) {
        // Preorder walk: a department's own staff are appended before those of its child
        // departments, so the output order follows the tree.
        if (organizationalEntity != null && mapEntities != null) {
            for (OrganizationalEntity.StaffUser staffUserPojo : organizationalEntity.getStaffUserPojoList()) {
                mapEntities.add(new MapEntity(staffUserPojo.getId(), staffUserPojo.getName()));
            }
            for (OrganizationalEntity staffOrganization : organizationalEntity.getChildStaffOrganizations()) {
                getDepartmentAllAdviserDatas(staffOrganization, mapEntities);
            }
        }
    }

    //判断部门顾问是否全部被选中
    public static boolean isDepartmentAllAdviser(String[] ids, StructureEntity structureEntity) {
        // True only if every entry in the department's comma list appears somewhere in ids, and
        // extra entries in ids do not matter. For example, department "a,b" with ids {"b","a","c"}
        // gives true, while {"a"} gives false. getIds() must not be null.
        String[] empArray = structureEntity.getIds().split(",");
        for (int i = 0; i < empArray.length; i++) {
            boolean islog = false;
            for (int j = 0; j < ids.length; j++) {
                if (empArray[i].equals(ids[j])) {
                    islog = true;
                    break;
                }
            }
            if (!islog) {
                return false;
            }
        }
        return true;
    }

    //判断内容时候全选
    public static boolean isAllSelected(List<StructureEntity> datas) {
        // An empty list counts as all selected.
        for (StructureEntity structureEntity : datas) {
            if (!structureEntity.isChecked()) {
                return false;
            }
        }
        return true;
    }

    //拼接已经选中的顾问的name
    public static String onQuerySelectedAdviser(OrganizationalEntity organizationalEntity, String ids, String name) {
        if (organizationalEntity != null && ids != null && name != null) {
            // ids is split once at each level, and the whole unsplit string is passed down to each
            // recursive call.
            String[] idsStr = ids.split(",");
            for (OrganizationalEntity.StaffUser staffUserPojo : organizationalEntity.getStaffUserPojoList()) {
                for (int i = 0; i < idsStr.length; i++) {
                    if (idsStr[i].equals(staffUserPojo.getId())) {
                        name = name + staffUserPojo.getName() + ",";
                    }
                }
            }
            for (OrganizationalEntity staffOrganization : organizationalEntity.getChildStaffOrganizations()) {
                name = onQuerySelectedAdviser(staffOrganization, ids, name);
            }
        }
        return name;
    }

    //判断是否全选了
    public static boolean isAdviserAllSelected(List<SalesConsultant> datas) {
        // An empty list returns true.
        for (SalesConsultant salesConsultant : datas) {
            if (!salesConsultant.isSelected()) {
                return false;
            }
        }
        return true;
    }

    //判断是否存在于顾问内
    public static boolean isAdviserExistence(SalesConsultant salesConsultant, String ids) {
        // Each comma-separated entry is compared whole, so "12" is not found in "123,4".
        String[] idsStr = ids.split(",");
        for (int i = 0; i < idsStr.length; i++) {
            if (salesConsultant.getId().equals(idsStr[i])) {
                return true;
            }
        }
        return false;
    }

    //获取新增操作之后id的内容
    public static String getIncreaseId(String data, String id) {
        // Appends the id, comma-separated, only when it is not already present. For example,
        // "a,b" plus "c" gives "a,b,c", while "a,b" plus "b" comes back unchanged.
        String[] dataStr = data.split(",");
        boolean isAdd = true;
        for (int i = 0; i < dataStr.length; i++) {
            if (dataStr[i].equals(id)) {
                isAdd = false;
                break;
            }
        }
        if (isAdd) {
            data = TextUtils.isEmpty(data) ? id : data + "," + id;
        }
        return data;
    }

    //从id串中删除指定id
    public static String getReduceId(String data, String id) {
        // Rebuilds the list without any occurrence of id. For example, "a,b,a" minus "a" gives
        // "b", and removing the only entry leaves an empty string.
        String[] dataStr = data.split(",");
        String ids = "";
        for (int i = 0; i < dataStr.length; i++) {
            if (!dataStr[i].equals(id)) {
                ids = ids + dataStr[i] + ",";
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

}
