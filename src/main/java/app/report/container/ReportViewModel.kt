/*
 * Holds a report with mutable indexes of its containers and values, and answers lookups by id,
 * parent and path. Construction builds the container index from containersByParentId and then
 * rewrites the view configurations. The duration group's visibility follows readOnly, and every
 * descendant of a hidden container is hidden too. Failed lookups throw AppException subtypes,
 * except view configuration, which falls back to a placeholder. After containersByParentId
 * changes, refreshContainers must be called before id lookups see the change.
 */
package app.report.container

import app.failure.AppException
import com.evteren.reporting.editor.entity.BaseContainer
import com.evteren.reporting.editor.entity.CreationConfiguration
import com.evteren.reporting.editor.entity.Element
import com.evteren.reporting.editor.entity.Group
import com.evteren.reporting.editor.entity.Report
import com.evteren.reporting.editor.entity.ValueWrapper
import com.evteren.reporting.editor.entity.ViewConfiguration

class ReportViewModel(_report: Report, val readOnly: Boolean) {

    var report: Report = _report

    /**
     * Mutable copy keyed by path; putValue and removeValue change it but not report.values.
     */
    val valuesByPath = _report.values.toMutableMap()

    val containersByParentId = _report.data.mapValues { it.value.toMutableList() }.toMutableMap()

    /**
     * Both are filled by refreshContainers and stay empty until it runs.
     */
    var containersById: Map<String, BaseContainer> = emptyMap()
    var allContainers: List<BaseContainer> = emptyList()

    // The last group whose elements output the work time start, work time end and drive duration
    val durationGroup: Group? by lazy {
        // Groups come in depth-first order, so findLast picks the last match in that order. A
        // group qualifies only when the output paths of its descendant elements together contain
        // all three hashes.
        getGroups().findLast {
            var workTimeStartFound = false
            var workTimeEndFound = false
            var durationFound = false
            getGroupElements(it).forEach { element ->
                element.outputs.forEach { outputLink ->
                    when (outputLink.path) {
                        getDurationHashes().workTimeStartHash -> {
                            workTimeStartFound = true
                        }

                        getDurationHashes().workTimeEndHash -> {
                            workTimeEndFound = true
                        }

                        getDurationHashes().driveDurationHash -> {
                            durationFound = true
                        }

                        else -> {}
                    }
                }

            }

            workTimeStartFound && workTimeEndFound && durationFound
        }
    }

    /**
     * Built once from report.values on first use; later replacements of report do not update it.
     */
    @get:JvmName("lazyDurationHashes")
    private val durationHashes: DurationHashes by lazy {
        DurationHashes(report.values)
    }

    init {
        // Must run first, because durationGroup reads allContainers, which stays empty until this
        // call.
        refreshContainers()
        val reportViewConfs = report.viewConfs
        val viewConfs = reportViewConfs.toMutableMap()

        val durationViewConfig = viewConfs[durationGroup?.idForAdditionals]
        if (durationViewConfig != null) {
            // The duration group is shown in read-only mode and hidden when the report is
            // editable.
            viewConfs[durationGroup?.idForAdditionals!!] = durationViewConfig.copy(
                visible = readOnly
            )
        }

        // Descendants of hidden containers are hidden as well
        for (entry in viewConfs.entries) {
            val (viewConfId, viewConf) = entry
            // Each descendant's configuration is copied from the original report configurations
            // with visible set to false. The !! throws if a descendant has no view configuration.
            if (viewConf.visible == false) {
                viewConfs.putAll(
                    collectDescendants(
                        viewConfId,
                        -1,
                    ).map(BaseContainer::idForAdditionals).map { containerId ->
                        containerId to reportViewConfs[containerId]!!.copy(
                            visible = false
                        )
                    }.toMap()
                )
            } else if (viewConfs[viewConfId] == null) {
                viewConfs[viewConfId] = viewConf
            }
        }

        report = report.copy(viewConfs = viewConfs)
    }

    fun getCreationConfiguration(container: BaseContainer): CreationConfiguration? {
        return report.creationConfs[container.idForAdditionals]
    }

    /**
     * Returns descendants depth-first, with siblings ordered by localPosition. Depth counts
     * levels: -1, or any negative value, never reaches zero and walks the whole subtree. A depth
     * of 1 gives direct children only, and 2 adds grandchildren. A null id means the root.
     */
    fun collectDescendants(containerId: String?, depth: Int = -1): List<BaseContainer> {
        val actualId = containerId ?: "root";

        val collectedContainers = mutableListOf<BaseContainer>();

        if (depth == 0) {
            return collectedContainers
        }

        containersByParentId[actualId]?.sortedBy(BaseContainer::localPosition)
            ?.forEach { container ->
                collectedContainers.add(container)
                collectedContainers.addAll(collectDescendants(container.id, depth - 1))
            };

        return collectedContainers;
    }

    /**
     * Same walk as collectDescendants but keyed by id. mutableMapOf keeps insertion order, so the
     * values come out depth-first.
     */
    fun collectDescendantsById(containerId: String?, depth: Int): Map<String, BaseContainer> {
        val containerId: String = containerId ?: "root";

        val collectedContainers: MutableMap<String, BaseContainer> = mutableMapOf();

        if (depth == 0) {
            return collectedContainers
        }

        containersByParentId[containerId]?.sortedBy(BaseContainer::localPosition)
            ?.forEach { container ->
                collectedContainers[container.id] = container
                collectedContainers.putAll(collectDescendantsById(container.id, depth - 1))
            };

        return collectedContainers;
    }

    fun getElement(elementId: String): Element {
        return (containersById[elementId] as? Element) ?: throw AppException.NotFound(IllegalStateException("Element with $elementId not found"))
    }

    fun getElements() = allContainers.filterIsInstance<Element>()

    /**
     * Includes elements nested in subgroups at any depth, not just direct children.
     */
    fun getGroupElements(group: Group) = collectDescendants(group.id).filterIsInstance<Element>()

    fun getGroup(groupId: String): Group {
        return (containersById[groupId] as? Group) ?: throw AppException.NotFound(IllegalStateException("Group with $groupId not found"))
    }

    fun getGroups() = allContainers.filterIsInstance<Group>()

    fun getDurationHashes(): DurationHashes = durationHashes

    @Throws(AppException.NoValueWrapper::class)
    fun getValueWrapper(path: String): ValueWrapper {
        return valuesByPath[path]
            ?: throw AppException.NoValueWrapper(IllegalStateException("There is no ${ValueWrapper::class.simpleName} assigned to path: $path"))
    }

    /**
     * A missing configuration yields a visible placeholder with a fixed label and tooltip instead
     * of throwing.
     */
    fun getViewConfiguration(container: BaseContainer): ViewConfiguration = report.viewConfs[container.idForAdditionals] ?: ViewConfiguration(
        label = "No label found",
        tooltip = "no tooltip found",
        renderCondition = null,
        visible = true
    )

    fun refreshContainers() {
        containersById = collectDescendantsById("root", -1);
        allContainers = containersById.values.toList()
    }

    fun removeValue(path: String) = valuesByPath.remove(path)

    /**
     * Throws ValueWrapperAlreadyExists if the path is taken and forceIfAlreadyExist is false;
     * otherwise it replaces any existing wrapper.
     */
    fun putValue(path: String, valueWrapper: ValueWrapper, forceIfAlreadyExist: Boolean): ValueWrapper {
        if (valuesByPath.containsKey(path) && !forceIfAlreadyExist)
            throw AppException.ValueWrapperAlreadyExists(IllegalStateException("Path: $path already has a ${ValueWrapper::class.simpleName} assigned: ${valuesByPath[path]} and the 'forceIfAlreadyExist` flag is set to false"))

        valuesByPath[path] = valueWrapper
        return valueWrapper
    }
}
