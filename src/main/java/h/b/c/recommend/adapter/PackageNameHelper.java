/*
 * The constructor reads the context's package name and creates two empty lists, all held in local
 * variables, so an instance keeps no state.
 */
package h.b.c.recommend.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PackageNameHelper {

    /**
     * 构造函数
     * @param context 上下文对象
     */
    public PackageNameHelper(Context context){
        String packageName;
        List<String> packageNameList=new ArrayList<String>();
        packageName = context.getPackageName();
        List<String> resultList=new ArrayList<String>();
    }

}
