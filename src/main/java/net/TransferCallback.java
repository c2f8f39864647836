/*
 * Listener for a yes/no result tied to a Manager. It switches the owner's context back to the
 * owner's entity screen. On success it also removes the owner from the entity's list for it and
 * puts the owner at the front of the entity's selected entries.
 */
package net;

import java.util.List;

class TransferCallback implements ValueListener {

	final Manager owner;

	TransferCallback(Manager manager) {
		this.owner = manager;
	}

	@Override
	public void accept(boolean success, int responseNum) {
		List managersForEntity = this.owner.entity.getListFor(this.owner);

		try {
			this.owner.context.setScreen(this.owner.entity);
			// The screen is restored before this check, so a failed result still returns to the
			// entity screen.
			if (!success) {
				return;
			}

			managersForEntity.remove(this.owner);
			this.owner.entity.getSelectedEntries().add(0, this.owner);
		} catch (WrappedReportException e) {
			// unwrapError returns its argument unchanged, so the same exception is rethrown.
			throw unwrapError(e);
		}
	}

	private static WrappedReportException unwrapError(WrappedReportException paramError) {
		return paramError;
	}
}
