/*
 * Maps the effect API's JSON response for fastjson: a top-level status and server time plus a list
 * of groups, each holding a list of materials. EffectManager.setupOnlineRes walks data, reads each
 * group's name, sort_num and material, and copies a subset of each material's fields into an
 * EffectOnlineRes. The remaining fields are mapped from the JSON but not read by EffectManager.
 */
package com.video.editor.magic.camera.effectnew.resmanager;

import java.util.List;

/**
 * Fields are named after the JSON keys, snake_case included, since fastjson binds keys to
 * properties by name.
 */
public class EffectOnlineJson {


    /**
     * server_time and status are mapped, but EffectManager does not read them.
     */
    public int server_time;
    public int status;
    /**
     * The group list; setupOnlineRes loops over it with no null check, so a response without data
     * throws there, and the exception is caught and printed, leaving the bundled defaults and
     * sending no notification.
     */
    public List<DataDataBean> data;

    public int getServer_time() {
        return server_time;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataDataBean> getData() {
        return data;
    }

    public void setData(List<DataDataBean> data) {
        this.data = data;
    }

    /**
     * One group of materials as sent by the API.
     */
    public static class DataDataBean {

        public int id;
        /**
         * Becomes the groupname of every material in this group; groups named Hot or New are left
         * out of the editor grouping but still appear in the gallery.
         */
        public String name;
        public String desc;
        public String icon;
        public int statue;
        /**
         * Copied to groupsort, the key that sortGroupList orders groups by, ascending.
         */
        public int sort_num;
        /**
         * Iterated by setupOnlineRes without a null check, the same as data.
         */
        public List<MaterialDataBean> material;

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

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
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

        public List<MaterialDataBean> getMaterial() {
            return material;
        }

        public void setMaterial(List<MaterialDataBean> material) {
            this.material = material;
        }

        /**
         * One downloadable effect; setupOnlineRes makes exactly one EffectOnlineRes per material.
         */
        public static class MaterialDataBean {

            public int id;
            /**
             * Key for gift claims, today's gift, click counts and the lookup cache in
             * EffectManager.
             */
            public String uniqid;
            /**
             * Only the exact text "Video" gives a video type, while the icon choice compares it
             * ignoring case.
             */
            public String type;

            /**
             * Used as the list icon for Video materials only.
             */
            public String rawimg;
            /**
             * Always the display icon, and also the list icon for non-Video materials.
             */
            public String image;
            /**
             * Passed through unparsed, as a string.
             */
            public String image_w_h;
            /**
             * Stored as the effect's zip URI.
             */
            public String data_zip;
            public int data_number;
            public int data_size;
            public String desc;
            /**
             * A string, handed as-is to setSort.
             */
            public String position;
            public String min_version;
            public String max_version;
            public String country_code;
            /**
             * is_hot, is_new and is_rec are read as flags, so any non-zero value means true.
             */
            public int is_hot;
            public int is_new;
            public int is_rec;
            /**
             * is_paid, is_lock, statue, id, desc, the version fields, country_code, data_number
             * and data_size are mapped, but EffectManager does not read them.
             */
            public int is_paid;
            public int is_lock;
            public int statue;
            public String name;

            public int getData_number() {
                return data_number;
            }

            public void setData_number(int data_number) {
                this.data_number = data_number;
            }

            public int getData_size() {
                return data_size;
            }

            public void setData_size(int data_size) {
                this.data_size = data_size;
            }

            public String getData_zip() {
                return data_zip;
            }

            public void setData_zip(String data_zip) {
                this.data_zip = data_zip;
            }

            public String getMin_version() {
                return min_version;
            }

            public void setMin_version(String min_version) {
                this.min_version = min_version;
            }

            public String getMax_version() {
                return max_version;
            }

            public void setMax_version(String max_version) {
                this.max_version = max_version;
            }

            public String getCountry_code() {
                return country_code;
            }

            public void setCountry_code(String country_code) {
                this.country_code = country_code;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }


            public int getIs_paid() {
                return is_paid;
            }

            public void setIs_paid(int is_paid) {
                this.is_paid = is_paid;
            }

            public int getStatue() {
                return statue;
            }

            public void setStatue(int statue) {
                this.statue = statue;
            }

            public int getIs_lock() {
                return is_lock;
            }

            public void setIs_lock(int is_lock) {
                this.is_lock = is_lock;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }


            public String getUniqid() {
                return uniqid;
            }

            public void setUniqid(String uniqid) {
                this.uniqid = uniqid;
            }

            public String getRawimg() {
                return rawimg;
            }

            public void setRawimg(String rawimg) {
                this.rawimg = rawimg;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getImage_w_h() {
                return image_w_h;
            }

            public void setImage_w_h(String image_w_h) {
                this.image_w_h = image_w_h;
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

            public int getIs_rec() {
                return is_rec;
            }

            public void setIs_rec(int is_rec) {
                this.is_rec = is_rec;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }
        }
    }
}
