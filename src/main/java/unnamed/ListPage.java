package unnamed;

/** 列表适配器共用的页对象（列表视图创建一次，传给各适配器）。 */
public class ListPage {
}
