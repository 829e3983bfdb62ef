package paging;

import java.util.List;

/** A page of a paginated list, under the name PageData. */
public class PageData extends PageState {
    public PageData(List data, int currentPage, int lastPage, List links) {
        super(data, currentPage, lastPage, links);
    }
}
