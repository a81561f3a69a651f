/*
 * Tag-upload payload nested three deep: tags holds SelectGroup entries, each naming a status group
 * and listing SelectTags, and each SelectTags pairs a tag group id with the chosen tag ids.
 */
package com.dortavel.ReqBean;

import java.util.ArrayList;

/**
 * 上传用户标签接口
 */
public class UserTagsReq extends ReqBean {
    
    /**
     * 系统类型，默认为4
     */
    public int system_type = 4;
    
    public int group_id;
    
    /**
     * 宝宝生日
     */
    public String baby_birthday;
    
    /**
     * 当前组别
     */
    public ArrayList<SelectGroup> tags;
    
    public static class SelectGroup {
        
        /**
         * 状态组Id
         */
        public int status_group_id;
        
        /**
         * 被选中的标签
         */
        public ArrayList<SelectTags> select_tags;
    }
    
    public static class SelectTags {
        
        /**
         * 标签组Id
         */
        public int tag_group_id;
        
        /**
         * 被选中的标签Id
         */
        public ArrayList<Integer> tags_id;
    }
}
