/*
 * Holds request and result codes and intent extra keys for the image selection screens, plus the
 * picture cap that GridViewAdapter reads on every getCount call; the cap is not final, so it can
 * change at runtime.
 */
package com.fast.association.utils.Multipleselection;

public class MainConstant {
    //用于Main默认显示图片的gridView的adapter被点击或者长按时，返回的请求值
    public static final int REQUEST_CODE_MAIN = 0x0000000a;//10
    //用于PlusImageActivity上删除图片后返回Main的activity中，刷新GridView用的值
    public static final int RESULT_CODE_VIEW_IMG = 0x0000000b;//11

    public static final String PIC_PATH = "pic_path";//用于传递图片的路径
    public static final String POSITION = "position";//用于传递图片在原list的位置
    public static final String IMG_LIST = "img_list";//传递图片List

    /**
     * 发表帖子、评论最大选择图片数量
     */
    public static int MAX_SELECT_PIC_NUM = 16;
}
