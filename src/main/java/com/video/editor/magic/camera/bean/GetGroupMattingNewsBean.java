/*
 * Holds a decoded response as plain objects: a status and server_time at the top, a list of
 * DataBean groups, and inside each group a list of MaterialBean entries. Every field is public and
 * also has a matching getter and setter that read or write it directly, with no checks or copies.
 * Ints start at 0 and references at null until something sets them.
 */
package com.video.editor.magic.camera.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GetGroupMattingNewsBean {

    public int status;
    public int server_time;
    /**
     * Null until set; Home_Adaper returns zero rows for a null list and, outside Color style,
     * reads entries up to index 14.
     */
    public List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getServer_time() {
        return server_time;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean and in any
     * adapter given the same list.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference as given; a null argument makes getData return null.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    @Keep
    public static class DataBean {

        public int id;
        /**
         * Home_Adaper shows this as a tile title.
         */
        public String name;
        /**
         * Declared Object, so it holds a value of any type and readers must check and cast it.
         */
        public Object desc;
        public String icon;
        public int statue;
        public int sort_num;
        /**
         * Home_Adaper reads get(0) of this list, so for the entries it shows the list must be
         * non-null and non-empty.
         */
        public List<MaterialBean> material;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getDesc() {
            return desc;
        }

        public void setDesc(Object desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getStatue() {
            return statue;
        }

        public void setStatue(int statue) {
            this.statue = statue;
        }

        public int getSort_num() {
            return sort_num;
        }

        public void setSort_num(int sort_num) {
            this.sort_num = sort_num;
        }

        public List<MaterialBean> getMaterial() {
            return material;
        }

        public void setMaterial(List<MaterialBean> material) {
            this.material = material;
        }

        /**
         * Also static and kept; one element of a DataBean's material list.
         */
        @Keep
        public static class MaterialBean {

            public int id;
            public String name;
            public String country_code;
            public String uniqid;
            public String type;
            public String min_version;
            /**
             * min_version is a String while this is Object, so the two are not compared or parsed
             * here and a reader must handle this field's type itself.
             */
            public Object max_version;
            public String desc;
            /**
             * For the first material of a shown group, Home_Adaper passes this string to Glide as
             * the thumbnail source.
             */
            public String image;
            public String rawimg;
            public String data_zip;
            public String image_w_h;
            /**
             * An int, so values above 2147483647 cannot be held.
             */
            public int data_size;
            public int statue;
            /**
             * is_rec, is_hot, is_new, is_lock and is_paid are ints, not booleans, so any int is
             * accepted and each defaults to 0.
             */
            public int is_rec;
            public int is_hot;
            public int is_new;
            /**
             * Declared Object like desc and max_version, so its type is left to whoever reads it.
             */
            public Object position;
            public int is_lock;
            public int is_paid;
            public int data_number;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCountry_code() {
                return country_code;
            }

            public void setCountry_code(String country_code) {
                this.country_code = country_code;
            }

            public String getUniqid() {
                return uniqid;
            }

            public void setUniqid(String uniqid) {
                this.uniqid = uniqid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getMin_version() {
                return min_version;
            }

            public void setMin_version(String min_version) {
                this.min_version = min_version;
            }

            public Object getMax_version() {
                return max_version;
            }

            public void setMax_version(Object max_version) {
                this.max_version = max_version;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getRawimg() {
                return rawimg;
            }

            public void setRawimg(String rawimg) {
                this.rawimg = rawimg;
            }

            public String getData_zip() {
                return data_zip;
            }

            public void setData_zip(String data_zip) {
                this.data_zip = data_zip;
            }

            public String getImage_w_h() {
                return image_w_h;
            }

            public void setImage_w_h(String image_w_h) {
                this.image_w_h = image_w_h;
            }

            public int getData_size() {
                return data_size;
            }

            public void setData_size(int data_size) {
                this.data_size = data_size;
            }

            public int getStatue() {
                return statue;
            }

            public void setStatue(int statue) {
                this.statue = statue;
            }

            public int getIs_rec() {
                return is_rec;
            }

            public void setIs_rec(int is_rec) {
                this.is_rec = is_rec;
            }

            public int getIs_hot() {
                return is_hot;
            }

            public void setIs_hot(int is_hot) {
                this.is_hot = is_hot;
            }

            public int getIs_new() {
                return is_new;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            public Object getPosition() {
                return position;
            }

            public void setPosition(Object position) {
                this.position = position;
            }

            public int getIs_lock() {
                return is_lock;
            }

            public void setIs_lock(int is_lock) {
                this.is_lock = is_lock;
            }

            public int getIs_paid() {
                return is_paid;
            }

            public void setIs_paid(int is_paid) {
                this.is_paid = is_paid;
            }

            public int getData_number() {
                return data_number;
            }

            /**
             * Like every setter here, assigns the field with no validation, so negative counts are
             * stored as given.
             */
            public void setData_number(int data_number) {
                this.data_number = data_number;
            }
        }
    }
}
