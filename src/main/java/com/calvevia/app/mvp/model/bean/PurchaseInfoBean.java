/*
 * Describes one goods item being entered on a purchase: warehouse and goods fields held as
 * strings, several display flags, and a tree of size groups, each listing its size cells.
 * SizeParentListBean groups are held in sizeParentList, and each group holds its SizeListBean
 * cells in sizeList. The full tree is therefore reached from the top bean through those two list
 * getters. All three classes implement Serializable, so the tree can go through Java serialization
 * provided the lists put into it are serializable too. Each toString nests into its child list, so
 * printing the top bean prints every group and cell.
 */
package com.calvevia.app.mvp.model.bean;

import java.io.Serializable;
import java.util.List;

public class PurchaseInfoBean implements Serializable {
    /**
     * Quantities, ids and the price are kept as strings, not numbers, so no parsing or range check
     * happens in this class; an empty or non-numeric value is stored as given.
     */
    private String depot_number;  //仓单位数量
    private String depot_name;  //仓名称
    private String depot_id;  //仓id
    private String goods_id;  //商品id
    private String goods_order;  //排序
    private String goods_number;  //数量
    private String goods_price;  //价格
    private boolean goods_del = false;  //删除
    private String goods_img;  //图片
    private String goods_name;  // 名称
    private boolean status = false;  //控制颜色和尺码是否显示
    private boolean edit_price;  //控制价格是否弹出可以编辑

    /**
     * The last price and the three level prices are strings as well; this class neither compares
     * nor formats them.
     */
    private String lastPrice;

    private String levelMoney1;
    private String levelMoney2;
    private String levelMoney3;

    private boolean addSuppliers;

    /**
     * These lock and ordering flags start false and are only stored; nothing in this class reads
     * them to change any other field.
     */
    private boolean lock_color;    //是否被锁定的颜色
    private boolean lock_size;    //是否被锁定的尺寸

    private boolean colorIsTop;    //是否把有数量的颜色置顶展示

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isEdit_price() {
        return edit_price;
    }

    public void setEdit_price(boolean edit_price) {
        this.edit_price = edit_price;
    }

    public boolean isAddSuppliers() {
        return addSuppliers;
    }

    public void setAddSuppliers(boolean addSuppliers) {
        this.addSuppliers = addSuppliers;
    }

    public boolean isLock_color() {
        return lock_color;
    }

    public void setLock_color(boolean lock_color) {
        this.lock_color = lock_color;
    }

    public boolean isLock_size() {
        return lock_size;
    }

    public void setLock_size(boolean lock_size) {
        this.lock_size = lock_size;
    }

    public boolean isColorIsTop() {
        return colorIsTop;
    }

    public void setColorIsTop(boolean colorIsTop) {
        this.colorIsTop = colorIsTop;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getLevelMoney1() {
        return levelMoney1;
    }

    public void setLevelMoney1(String levelMoney1) {
        this.levelMoney1 = levelMoney1;
    }

    public String getLevelMoney2() {
        return levelMoney2;
    }

    public void setLevelMoney2(String levelMoney2) {
        this.levelMoney2 = levelMoney2;
    }

    public String getLevelMoney3() {
        return levelMoney3;
    }

    public void setLevelMoney3(String levelMoney3) {
        this.levelMoney3 = levelMoney3;
    }

    public String getDepot_number() {
        return depot_number;
    }

    public void setDepot_number(String depot_number) {
        this.depot_number = depot_number;
    }

    public String getDepot_name() {
        return depot_name;
    }

    public void setDepot_name(String depot_name) {
        this.depot_name = depot_name;
    }

    public String getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }


    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_order() {
        return goods_order;
    }

    public void setGoods_order(String goods_order) {
        this.goods_order = goods_order;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(String goods_number) {
        this.goods_number = goods_number;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public boolean isGoods_del() {
        return goods_del;
    }

    public void setGoods_del(boolean goods_del) {
        this.goods_del = goods_del;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * Declared after the accessors but part of the same state; null until setSizeParentList is
     * called, and the getter returns the same list rather than a copy.
     */
    private List<SizeParentListBean> sizeParentList;

    public List<SizeParentListBean> getSizeParentList() {
        return sizeParentList;
    }

    public void setSizeParentList(List<SizeParentListBean> sizeParentList) {
        this.sizeParentList = sizeParentList;
    }

    @Override
    public String toString() {
        // Prints only part of the state: depot_number, status, edit_price, lastPrice, the level
        // prices and the lock, supplier and ordering flags are left out, while sizeParentList is
        // expanded through each group's own toString.
        return "PurchaseInfoBean{" +
                "depot_name='" + depot_name + '\'' +
                ", depot_id='" + depot_id + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", goods_order='" + goods_order + '\'' +
                ", goods_number='" + goods_number + '\'' +
                ", goods_price='" + goods_price + '\'' +
                ", goods_del=" + goods_del +
                ", goods_img='" + goods_img + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", sizeParentList=" + sizeParentList +
                '}';
    }

    /**
     * One size group, such as a color, with an id, name, count and flags, holding the size cells
     * that belong to it in sizeList.
     */
    public static class SizeParentListBean implements Serializable {
        /**
         * id : 4
         * name : 颜色1
         * num : 0
         */

        private int id;
        private String name;
        private int num;
        private boolean select;
        /**
         * This copy flag is separate from the one on each SizeListBean cell; setting one does not
         * change the other.
         */
        private boolean copy_status = false;
        private boolean show_hd;

        public boolean isCopy_status() {
            return copy_status;
        }

        public void setCopy_status(boolean copy_status) {
            this.copy_status = copy_status;
        }

        public boolean isShow_hd() {
            return show_hd;
        }

        public void setShow_hd(boolean show_hd) {
            this.show_hd = show_hd;
        }

        private List<SizeListBean> sizeList;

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

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<SizeListBean> getSizeList() {
            return sizeList;
        }

        public void setSizeList(List<SizeListBean> sizeList) {
            this.sizeList = sizeList;
        }

        @Override
        public String toString() {
            // Leaves out copy_status and show_hd; sizeList is printed through each cell's
            // toString, or as null when unset.
            return "SizeParentListBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", num=" + num +
                    ", select=" + select +
                    ", sizeList=" + sizeList +
                    '}';
        }

        /**
         * One cell of the size grid: its id, size name, count num, stock and a text count
         * depot_num, plus edit, select, enable, copy, cover and depot-edit flags.
         */
        public static class SizeListBean implements Serializable {
            private boolean edit_status;
            /**
             * The fields are named isSelect and isEnable, but the accessors are
             * isSelect()/setSelect and isEnable()/setEnable, so the property names seen from
             * outside are select and enable.
             */
            private boolean isSelect;
            private int id;
            private int num;  //  变化
            private boolean isEnable;
            private String sizeName;
            private boolean copy_status = false;
            //  输入采购数量框是否可以显示(默认不显示)
            private boolean cover_show;
            /**
             * Text count for this cell that equals() checks against stock; null or empty counts as
             * not entered.
             */
            private String depot_num;
            private boolean depot_edit;

            public String getDepot_num() {
                return depot_num;
            }

            public void setDepot_num(String depot_num) {
                this.depot_num = depot_num;
            }

            public boolean isDepot_edit() {
                return depot_edit;
            }

            public void setDepot_edit(boolean depot_edit) {
                this.depot_edit = depot_edit;
            }

            /**
             * True while no count has been entered for this cell (depot_num empty) or the count
             * entered equals its stock, i.e. the cell's stock is left as it is.
             */
            public boolean equals() {
                // The comparison is on text: with stock 5, depot_num "5" gives true and "6" gives
                // false, and "05" or " 5" also give false because they differ from
                // String.valueOf(5). This method takes no argument, so it overloads rather than
                // overrides Object.equals(Object); list lookups and hash sets still compare cells
                // by identity.
                return depot_num == null || depot_num.isEmpty() || depot_num.equals(String.valueOf(stock));
            }

            public boolean isCover_show() {
                return cover_show;
            }

            public void setCover_show(boolean cover_show) {
                this.cover_show = cover_show;
            }

            public boolean isCopy_status() {
                return copy_status;
            }

            public void setCopy_status(boolean copy_status) {
                this.copy_status = copy_status;
            }

            /**
             * Declared after the methods that use it; an unset stock is 0, so equals() then
             * matches a depot_num of "0".
             */
            private int stock;

            public boolean isSelect() {
                return isSelect;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }

            public boolean isEdit_status() {
                return edit_status;
            }

            public void setEdit_status(boolean edit_status) {
                this.edit_status = edit_status;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public boolean isEnable() {
                return isEnable;
            }

            public void setEnable(boolean enable) {
                isEnable = enable;
            }

            public String getSizeName() {
                return sizeName;
            }

            public void setSizeName(String sizeName) {
                this.sizeName = sizeName;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            @Override
            public String toString() {
                // Omits the select, enable, copy, cover, depot_num and depot_edit fields, so two
                // cells that print alike may still differ.
                return "SizeListBean{" +
                        "edit_status=" + edit_status +
                        ", id=" + id +
                        ", num=" + num +
                        ", sizeName='" + sizeName + '\'' +
                        ", stock=" + stock +
                        '}';
            }
        }
    }

}
