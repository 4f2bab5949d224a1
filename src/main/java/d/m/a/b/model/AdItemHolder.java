package d.m.a.b.model;

import app.ads.core.result.ParamList;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;

/**
 * 广告条目包装bean
 */
public class AdItemHolder {
    /**
     * 已经被绑定
     */
    public static final int STATE_BOUND = 2;
    public ParamList loader;
    public BaseModuleDataItemBean itemBean;
    public int state;

    public void bindBean(BaseModuleDataItemBean itemBean) {
        this.state = STATE_BOUND;
        this.itemBean = itemBean;
    }

    /**
     * @return true if the bean's data source is one of the supported sources
     */
    public static boolean isSupportedSource(BaseModuleDataItemBean bean) {
        return bean != null &&
                (bean.getAdvDataSource() == 9
                        || bean.getAdvDataSource() == 10);

    }
}
